package com.service.redpacket;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RedPacketService extends IProvider {

    /**
     * triggerNum is a plain int; this interface enforces no range on it.
     */
    void checkOpenRedPacket(Context context, String redPacketType, int triggerNum);

    void openRedPacket(Context context, String adCode);

    /** The page after a packet was received elsewhere (from "1"), money its amount. */
    void showRedPacket(Context context, String from, int money);

}
