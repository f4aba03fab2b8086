/*
 * String sale-state codes, per the notes: "0" on sale, "1" sold out, "2" no sold-out state, "3"
 * coming soon.
 */
package com.service.user.bean;

public interface SaleStatus {
    // 在售中
    String SALE_STATUS_IN = "0";
    // 已售罄
    String SALE_STATUS_OUT = "1";
    // 没有售罄状态
    String SALE_STATUS_NONE = "2";
    // 即将开售
    String SALE_STATUS_COMING = "3";

}
