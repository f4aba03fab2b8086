package com.comm.common_sdk.base.response

/**
 * The data part of the feedback-submit answer; its callers read no field of it.
 */
class TsWeatherResponseContent
