package com.comm.common_res.entity.event

/** Asks the open web tabs to load their page again. */
class TsReloadEvent(@JvmField val isReload: Boolean)
