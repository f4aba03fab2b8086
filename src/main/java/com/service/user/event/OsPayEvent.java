package com.service.user.event;

/**
 * Posted when a payment ends: flag tells whether it was paid, payRequestCode which request started it.
 */
public class OsPayEvent {
    public boolean flag;
    public int payRequestCode;

    public OsPayEvent(boolean flag, int payRequestCode) {
        this.flag = flag;
        this.payRequestCode = payRequestCode;
    }
}
