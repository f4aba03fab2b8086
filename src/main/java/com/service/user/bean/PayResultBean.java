package com.service.user.bean;

/** An order created for payment: msg is what the pay SDK is handed; payType "2" is Alipay. */
public class PayResultBean {
    public int code;
    public String msg;
    public String orderNo;
    public String payType;
    /** The order was paid from the red-packet balance (an exchange), nothing is left to pay. */
    public boolean exchange;

    public boolean isExchange() {
        return exchange;
    }

    public boolean isAlipay() {
        return "2".equals(payType);
    }

    /** The server's answer for an order whose coupon is no longer valid. */
    public boolean isCouponInvalid() {
        return code == 1006;
    }
}
