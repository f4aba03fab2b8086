package com.comm.ads.lib.event

/**
 * Posted on the EventBus to close every ad still showing.
 */
class CloseAllAdEvent
