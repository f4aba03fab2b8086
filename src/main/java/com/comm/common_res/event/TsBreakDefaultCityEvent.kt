package com.comm.common_res.event

/** Posted when the followed cities change, so the default-city check runs again. */
class TsBreakDefaultCityEvent
