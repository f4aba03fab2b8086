/*
 * Declares a like feature as an ARouter provider. It sends like or unlike requests with a result
 * listener, builds a like view for a likeId and page type, looks up or removes views by key, and
 * sends events to per-key listeners or to a default listener.
 */
package com.service.dianzan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dianzan.bean.DianZanBean;

import unnamed.DianZanListener;
import unnamed.DianZanResultListener;

public interface DianZanService extends IProvider {

    void requestLike(boolean isLike, String key, DianZanResultListener listener);

    ViewGroup createLikeView(Context context, String likeId, String pageType, DianZanBean dianZanBean);

    DianZanBean getLikeBean();

    View getLikeView(String key);

    View getLikeCountView(String key);

    void removeLikeView(String key);

    void registerListener(String key, DianZanListener listener);

    void setDefaultListener(DianZanListener listener);

}
