package com.comm.common_res.entity.event

/** Asks the home page to show the like tips. */
class TsHomeZanTipsEvent
