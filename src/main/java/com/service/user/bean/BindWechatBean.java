package com.service.user.bean;

/** Result of binding WeChat: code 0 with the user, or the server's code (1001: bound elsewhere). */
public class BindWechatBean {
    public int code;
    public UserBean userBean;

    /** The WeChat account is already bound to another user (code 1001). */
    public boolean wechatHasBound() {
        return code == 1001;
    }
}
