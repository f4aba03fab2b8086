/*
 * Int codes for the pay page, per its notes: 1 is phone bill top-up and 2 is coupon purchase.
 */
package com.service.user.bean;

public interface PayPage {

    // 话费充值页面
    final int PAY_PHONE_BILL = 1;
    // 购买消费券页面
    final int BUY_COUPONS = 2;
}
