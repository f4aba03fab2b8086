package com.comm.common_res.entity.event

/** Posted when the home like-guide task shows its guide. */
class TsHomeZanGuideEvent
