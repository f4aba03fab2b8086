package com.comm.common_sdk.base.response;

import java.io.Serializable;

/**
 * The common envelope of the weather server's answers: code 0 is success, msg the server's text.
 */
public class TsBaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;
    /** The server's time of the answer (ms). */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** The order's coupon is unknown or used up (code 1004). */
    public boolean isCouponInvalid() {
        return code == 1004;
    }
}
