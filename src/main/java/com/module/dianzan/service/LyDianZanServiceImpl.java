/*
 * Implements the like service, which can be looked up by its routing path, by keeping one
 * LyDianZanView per caller-supplied tag in dianZanViews. createLikeView builds or refreshes that
 * view, and the getters and requestLike work only on views already cached under the same tag.
 * removeLikeView clears a view's notices and drops it from the map. The remaining methods pass
 * straight through to LyDianZanRequestHelper or parse the stored JSON into a DianZanBean.
 */
package com.module.dianzan.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.dianzan.helper.LyDianZanRequestHelper;
import com.module.dianzan.widget.LyDianZanView;
import com.service.dianzan.DianZanService;
import com.service.dianzan.bean.DianZanBean;

import java.util.HashMap;

import unnamed.DianZanStore;
import unnamed.DianZanListener;
import unnamed.DianZanResultListener;
import unnamed.GsonHelper;

@Route(path = "/dianzan/server")
public class LyDianZanServiceImpl implements DianZanService {

    /**
     * One view per tag is cached here until removeLikeView is called for it. The getters below and
     * requestLike only find views that createLikeView has already built.
     */
    public HashMap<String, LyDianZanView> dianZanViews = new HashMap<>();

    @Override
    public void init(Context context) {

    }

    @Override
    public View getLikeView(String tag) {
        // Returns null when createLikeView was never called for this tag, or after removeLikeView
        // dropped it.
        if(dianZanViews.get(tag) != null){
            return dianZanViews.get(tag).getRightView();
        }
        return null;
    }

    @Override
    public ViewGroup createLikeView(Context context, String tag, String key, DianZanBean dianZanBean) {
        // A second call with a cached tag reuses the existing view, so its original key, context,
        // notice flags and callback are kept and only the bean data is updated.
        LyDianZanView lyDianZanView = dianZanViews.get(tag);
        if(lyDianZanView == null){
            lyDianZanView = new LyDianZanView(context, tag, key, dianZanBean);
            dianZanViews.put(tag, lyDianZanView);
        } else {
            lyDianZanView.refresh(dianZanBean);
        }
        return lyDianZanView;
    }

    @Override
    public View getLikeCountView(String tag){
        if(dianZanViews.get(tag) != null){
            return dianZanViews.get(tag).getLeftView();
        }
        return null;
    }

    @Override
    public void removeLikeView(String tag) {
        // Hides the notices, clears their flags and drops the view cached under its tag.
        LyDianZanView lyDianZanView = dianZanViews.remove(tag);
        if(lyDianZanView != null){
            lyDianZanView.resetNotices();
        }
    }

    @Override
    public DianZanBean getLikeBean() {
        // Parses whatever string DianZanStore.load returns with the shared Gson instance.
        return GsonHelper.getInstance().fromJson(DianZanStore.load(), DianZanBean.class);
    }

    @Override
    public void setDefaultListener(DianZanListener defaultListener) {
        // The listener is not kept here; it is handed directly to the info request.
        LyDianZanRequestHelper.requestInfo(defaultListener);
    }

    @Override
    public void registerListener(String key, DianZanListener listener) {
        // Uses the same dianZan request that LyDianZanView.submitDianZan sends, keyed by the given
        // key.
        LyDianZanRequestHelper.dianZan(key, listener);
    }

    @Override
    public void requestLike(boolean isNewUser, String tag, DianZanResultListener listener) {
        // For a tag with no cached view nothing happens and the listener is never called.
        if(dianZanViews.get(tag) != null){
            dianZanViews.get(tag).showNotice(isNewUser, listener);
        }
    }

}
