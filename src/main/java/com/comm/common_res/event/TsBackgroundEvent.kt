package com.comm.common_res.event

/** Posted when the app goes to the background (true) or comes back (false). */
class TsBackgroundEvent(val isBackground: Boolean)
