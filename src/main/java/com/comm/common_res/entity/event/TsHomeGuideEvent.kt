package com.comm.common_res.entity.event

/** Tells the main page that a home guide (the voice tips) is to show or has gone. */
class TsHomeGuideEvent(val show: Boolean)
