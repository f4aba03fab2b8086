package com.comm.common_res.entity.event;

/**
 * Posted to close the app's screens when the app exits.
 */
public class TsExitEvent {
}
