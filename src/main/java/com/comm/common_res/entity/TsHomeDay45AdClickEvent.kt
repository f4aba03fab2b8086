package com.comm.common_res.entity

/** Posted when the 45-day card's ad closes (isAdClose true: the detail is unlocked). */
class TsHomeDay45AdClickEvent(var isAdClose: Boolean)
