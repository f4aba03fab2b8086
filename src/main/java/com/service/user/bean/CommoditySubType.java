/*
 * Commodity type codes paired with their sub-type codes: prepaid coupons use type "5" with subs
 * "1" to "5", and shopping coupons use type "15" with subs "11" to "13".
 */
package com.service.user.bean;

public interface CommoditySubType {

  interface PrepaidCoupon {

    String commodityType = "5";
    String HF_1 = "1";
    String HF_3 = "2";
    String HF_5 = "3";
    String HF_9D9 = "4";
    String HF_EXCHANGE = "5";
  }

  interface ShoppingCoupon {

    String commodityType = "15";

    String MALL_FREE = "11";
    String MALL_GOF = "12";
    String MALL_DEDUCTION = "13";
  }
}
