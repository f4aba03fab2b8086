/*
 * Process-wide holder of the signed-in user. The token and the user JSON live in LocalCache, and
 * the parsed UserBean is cached in memory on first read. Profile getters all go through
 * getUserBean, and isLogin checks only that the stored token is non-empty. Expiry times are kept
 * in memory only and are formatted for display.
 */
package com.service.user.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.JsonUtils;
import unnamed.LocalCache;

public class OsUserCenter {

    private long effectiveTime = 0;//权益到期时间
    public boolean isVips = false;
    private long adEffectiveTime = 0;//去广告权益到期时间
    public boolean isAdVips = false;
    public ArrayList<OsRightsBean.RightDTO> rights = new ArrayList<>();
    private UserBean mUserBean = null;

    /**
     * Returns the single instance created when UserHolder is first loaded.
     */
    public static OsUserCenter getInstance() {
        return UserHolder.INSTANCE;
    }

    public String getAdEffectiveTime() {
        // Formats millis as yyyy.MM.dd in the default time zone and appends 到期; the default of 0
        // gives 1970.01.01到期 in UTC.
        String s = new SimpleDateFormat("yyyy.MM.dd").format(new Date(adEffectiveTime));
        return s + "到期";
    }

    public String getAvatar() {
        return getUserBean().avatar;
    }

    public String getEffectiveTime() {
        String s = new SimpleDateFormat("yyyy.MM.dd").format(new Date(effectiveTime));
        return s + "到期";
    }


    public String getNickName() {
        return getUserBean().nickName;
    }

    public String getOpenId() {
        return getUserBean().openId;
    }

    public String getPhone() {
        return getUserBean().phone;
    }


    public String getToken() {
        return LocalCache.getString(LocalCache.KEY_TOKEN);
    }

    /**
     * Loads once and then reuses the cached bean. Parse errors are only printed, and a missing or
     * bad value yields an empty UserBean, so callers never get null but may get null fields.
     */
    public UserBean getUserBean() {
        if (mUserBean == null) {
            try {
                mUserBean = JsonUtils.fromJson(LocalCache.getString(LocalCache.KEY_USER_INFO), UserBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mUserBean == null) {
            mUserBean = new UserBean();
        }
        return mUserBean;
    }

    public String getUserId() {
        return getUserBean().id;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isVisitor() {
        return getUserBean().isVisitor();
    }

    public void setAdEffectiveTime(long adEffectiveTime) {
        this.adEffectiveTime = adEffectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setLogout() {
        // Clearing the cached bean makes the next getUserBean re-read KEY_USER_INFO, and the empty
        // token makes isLogin false.
        mUserBean = null;
        LocalCache.putString(LocalCache.KEY_TOKEN, "");
    }

    public void setUserBean(UserBean userBean) {
        this.mUserBean = userBean;
    }

    public static class UserHolder {

        public static OsUserCenter INSTANCE = new OsUserCenter();

        private UserHolder() {
        }
    }

}
