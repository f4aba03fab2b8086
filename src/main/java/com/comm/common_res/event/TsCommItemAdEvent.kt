package com.comm.common_res.event

/**
 * Posted when a list's scroll state changes (state as RecyclerView gives it; 0 = idle), so list
 * ad cells can reload.
 */
class TsCommItemAdEvent(@JvmField var state: Int)
