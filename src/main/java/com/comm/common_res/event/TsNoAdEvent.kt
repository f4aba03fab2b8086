package com.comm.common_res.event

/**
 * Posted when the user's ads are switched off (e.g. after buying the ad-free right).
 */
class TsNoAdEvent
