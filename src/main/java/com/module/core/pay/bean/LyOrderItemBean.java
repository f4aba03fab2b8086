package com.module.core.pay.bean;

/** A row of the order list. */
public class LyOrderItemBean {
    public LyOrderBean orderBean;
}
