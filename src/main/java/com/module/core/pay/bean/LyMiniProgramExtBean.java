package com.module.core.pay.bean;

/** The extra data a WeChat mini program hands back: whether it paid and the page to return to. */
public class LyMiniProgramExtBean {
    public boolean isPaySuccess;
    public String returnUrl;
}
