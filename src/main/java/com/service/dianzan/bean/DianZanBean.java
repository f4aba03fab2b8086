package com.service.dianzan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's like ("dian zan") state: the reward on offer, likes counted so far (current), likes
 * left today (surplus) and the keys of the pages liked today.
 */
public class DianZanBean implements Serializable {
    private String rewardMoney;
    private int current;
    private int surplus;
    private List<String> todayKeys;

    public String getRewardMoney() {
        return rewardMoney;
    }

    public int getCurrent() {
        return current;
    }

    public int getSurplus() {
        return surplus;
    }

    /**
     * Whether anything was liked today.
     */
    public boolean todayHasDianZan() {
        return todayKeys != null && !todayKeys.isEmpty();
    }

    /**
     * Whether the page of this key was liked today.
     */
    public boolean todayHasDianZan(String key) {
        return todayKeys != null && todayKeys.contains(key);
    }
}
