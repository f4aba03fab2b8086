package com.module.core.pay.bean;

/** One order of the user's order list. */
public class LyOrderBean {
    public String orderNo;
    public String commodityId;
    public String commodityTitle;
    public String orderType;
    public String price;
    public int status;
    public String payStatus;
    public long createTime;
}
