package com.module.core.user.event;

/** WeChat's answer to an auth request: the code, the message shown, and whether it succeeded. */
public class LyAuthEvent {
    public String code;
    public String msg;
    public boolean flag;

    public LyAuthEvent(String code, String msg, boolean flag) {
        this.code = code;
        this.msg = msg;
        this.flag = flag;
    }
}
