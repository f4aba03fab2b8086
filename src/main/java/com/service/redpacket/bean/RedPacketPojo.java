package com.service.redpacket.bean;

import java.util.List;

/**
 * The user's red packets as the server keeps them (/weatapi/rp/info, /weatapi/rp/receive): the
 * balance, the exchange thresholds, today's five packets and when the next one may be received.
 * timestamp is the server's time of the answer.
 */
public class RedPacketPojo {
    public int currentMoney;
    public int dailyMoney;
    public int exchangeMin;
    public int paidExchangeMin;
    public int exchangeRatio;
    public int paidFree;
    public int paidMulti;
    public int surplusCount;
    public int nextMoney;
    public int paidFlag;
    public long nextReceiveTime;
    public long timestamp;
    public String backgroundImage;
    public String configId;
    public List<PacketEntity> receiveInfo;

    public int getCurrentMoney() { return currentMoney; }
    public int getDailyMoney() { return dailyMoney; }
    public int getExchangeMin() { return exchangeMin; }
    public int getPaidExchangeMin() { return paidExchangeMin; }
    public int getExchangeRatio() { return exchangeRatio; }
    public int getPaidFree() { return paidFree; }
    public int getPaidMulti() { return paidMulti; }
    public int getSurplusCount() { return surplusCount; }
    public long getNextReceiveTime() { return nextReceiveTime; }
    public long getTimestamp() { return timestamp; }
    public List<PacketEntity> getReceiveInfo() { return receiveInfo; }

    /** The user bought the paid card. */
    public boolean hasPaid() { return paidFlag == 1; }

    public boolean hasNextToReceive() { return surplusCount > 0; }

    /** A packet is left and its waiting time is over (on the server's clock). */
    public boolean enableReceive() { return hasNextToReceive() && timestamp >= nextReceiveTime; }
}
