// Stand-in for the aggregated ad SDK's ad types.
package com.rich.adcore.model;

public enum RcAdType {
    SPLASH("splash"),
    INTERACTION("interaction"),
    REWARD_VIDEO("reward_video"),
    FEED("feed");

    public final String adType;

    RcAdType(String adType) {
        this.adType = adType;
    }
}
