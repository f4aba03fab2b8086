package com.comm.common_sdk.event

/** Posted when the switch config has been fetched anew, so pages that show by it refresh. */
class TsUpdateConfigEvent
