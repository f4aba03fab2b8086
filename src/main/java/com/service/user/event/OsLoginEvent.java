package com.service.user.event;

/**
 * Posted when a login ends: the user's open id, the page that asked for it (fromSource) and
 * whether it succeeded (flag).
 */
public class OsLoginEvent {
    public String openId;
    public String unionId;
    public String fromSource;
    public boolean flag;
    public boolean isNewUser;

    public OsLoginEvent(String openId, String unionId, String fromSource, boolean flag) {
        this(openId, unionId, fromSource, flag, false);
    }

    public OsLoginEvent(String openId, String unionId, String fromSource, boolean flag, boolean isNewUser) {
        this.openId = openId;
        this.unionId = unionId;
        this.fromSource = fromSource;
        this.flag = flag;
        this.isNewUser = isNewUser;
    }
}
