package com.comm.common_res.entity.event

/** Tells the main page whether the like guide is showing. */
class TsZanGuideShowEvent(val show: Boolean)
