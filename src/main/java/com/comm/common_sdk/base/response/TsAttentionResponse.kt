package com.comm.common_sdk.base.response

/**
 * The data part of the today-data answer; its callers read no field of it.
 */
class TsAttentionResponse
