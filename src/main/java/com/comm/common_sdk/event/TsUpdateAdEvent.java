package com.comm.common_sdk.event;

/**
 * Posted when the ads shown should be loaded again (e.g. after the user's paid state changed).
 */
public class TsUpdateAdEvent {
}
