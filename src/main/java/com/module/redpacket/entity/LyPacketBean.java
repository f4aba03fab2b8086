package com.module.redpacket.entity;

/** What one packet view shows: its amount and multiple, received, the next one, receivable now. */
public class LyPacketBean {
    public int money;
    public int multi;
    public boolean receive;
    public boolean isNext;
    public boolean canReceive;
}
