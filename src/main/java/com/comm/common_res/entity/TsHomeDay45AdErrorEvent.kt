package com.comm.common_res.entity

/** Posted when the 45-day card's ad fails. */
class TsHomeDay45AdErrorEvent
