package com.module.core.pay.bean;

/** A complaint as sent to the server, with the device facts it carries. */
public class LyComplainBean {
    public String content;
    public String machineType;
    public String machineVersion;
    public String manufacture;
    public String networkType;
    public String positionInfo;
    public String resolvingPower;
}
