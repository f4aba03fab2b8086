package com.comm.common_res.entity.event

/** Posted when the weather animation setting is switched. */
class TsSettingsAnimEvent
