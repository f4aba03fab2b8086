package com.comm.common_res.entity;

/** A countdown split for display: minutes, seconds and the hundredths shown after them, two digits each. */
public class TsEndTimeBean {
    public String minutes;
    public String second;
    public String millisecond;
}
