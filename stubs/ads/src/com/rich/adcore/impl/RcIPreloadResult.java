// Stand-in for the aggregated ad SDK's preload result listener.
package com.rich.adcore.impl;

public interface RcIPreloadResult {
}
