// Stand-in for the aggregated ad SDK's trace events.
package com.rich.adcore.model;

public enum RcExTraceEvent {
    APP_REQUEST
}
