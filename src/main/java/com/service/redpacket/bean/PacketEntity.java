package com.service.redpacket.bean;

/** One of the day's red packets: its amount, its paid multiple and whether it was received. */
public class PacketEntity {
    public int money;
    public int multi;
    public boolean received;

    public int getMoney() { return money; }
    public int getMulti() { return multi; }
    public boolean hasReceived() { return received; }
}
