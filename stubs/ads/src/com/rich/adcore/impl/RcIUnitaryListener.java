// Stand-in for the aggregated ad SDK's exit-retention listener.
package com.rich.adcore.impl;

public interface RcIUnitaryListener {
    void onConfirmExit();

    void onContinueBrowsing();
}
