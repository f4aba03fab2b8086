package com.service.user.event;

/** End of the bind-WeChat page: the user id, open id, source page and whether it was bound. */
public class OsBindWechatEvent {
    public String userId;
    public String openId;
    public String fromSource;
    public boolean flag;

    public OsBindWechatEvent(String userId, String openId, String fromSource, boolean flag) {
        this.userId = userId;
        this.openId = openId;
        this.fromSource = fromSource;
        this.flag = flag;
    }
}
