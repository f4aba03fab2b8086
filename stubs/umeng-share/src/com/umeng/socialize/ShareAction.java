// Stand-in for Umeng Share's ShareAction: no platform app is reached; the share is reported started and done.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    /**
     * Opens no platform app and reports success at once, where Umeng reports later and may call
     * onError or onCancel.
     */
    public void share() {
        UMShareAPI.lastShared = media;
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
