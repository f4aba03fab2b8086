/*
 * Base presenter for the news list: it holds the model and view through BasePresenter, supplies an
 * Activity to callers, and picks the ad position id for each of five ad slots. Each getter applies
 * the same precedence. The fishing news type wins first. Otherwise the "hot_information" source
 * chosen by setInfoSource applies. Last, the current page id "video_page" overrides either choice.
 * setInfoSource must be called before the getters for the source to count; while it is unset, only
 * the news type and page id matter.
 */
package com.module.weathernews.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.component.statistic.LyPageId;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import unnamed.NewsListContract;

/**
 * 资讯列表
 */

public class LyNewsPresenter extends BasePresenter<NewsListContract.NewsListBase, NewsListContract.NewsListView> {

    /**
     * Built from the runtime class, so a subclass such as LyCommonNewsPresenter logs under its own
     * name.
     */
    public final String TAG = this.getClass().getSimpleName();

    @Inject
    public AppManager mAppManager;
    @Inject
    public Application mApplication;

    private final boolean hotNewsFirstAdState = false;
    /**
     * This is null until setInfoSource runs. TextUtils.equals with null is false, so the default
     * or fishing ids apply in that case.
     */
    private String infoSource;

    @Inject
    public LyNewsPresenter(NewsListContract.NewsListBase model, NewsListContract.NewsListView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    /**
     * Uses the view's activity when there is one, and otherwise falls back to the top activity
     * from the AppManager singleton rather than the injected mAppManager.
     */
    public Activity getActivity() {
        Activity activity = null;
        if (mRootView != null && mRootView.getActivity() != null) {
            activity = mRootView.getActivity();
        } else {
            activity = AppManager.getInstance().getTopActivity();
        }
        return activity;
    }

    /**
     * Example: newsType "news_angling_flag" gives "ly_fish_fishinfo_AD1". Any other type with
     * infoSource "hot_information" gives "ly_hot_news_AD1". Anything else gives "ly_info_ad1".
     */
    public String getAdPositionAD1(String newsType) {
        String adPositionAD1 = "ly_info_ad1";
        if (TextUtils.equals(newsType, "news_angling_flag")) {
            adPositionAD1 = "ly_fish_fishinfo_AD1";
        } else if (TextUtils.equals(infoSource, "hot_information")) {//推荐：天气预报-推荐列表
            adPositionAD1 = "ly_hot_news_AD1";
        }
        // Checked after the other branches, so the video page id replaces whatever they chose.
        if (TextUtils.equals(LyPageId.getInstance().getPageId(), "video_page")) {
            adPositionAD1 = "ly_video_AD1";
        }
        return adPositionAD1;
    }

    /**
     * Same precedence as slot 1, giving the slot-2 ids.
     */
    public String getAdPositionAD2(String newsType) {
        String adPositionAD2 = "ly_info_ad2";
        if (TextUtils.equals(newsType, "news_angling_flag")) {
            adPositionAD2 = "ly_fish_fishinfo_AD1";
        } else if (TextUtils.equals(infoSource, "hot_information")) {//推荐：天气预报-推荐列表
            adPositionAD2 = "ly_hot_news_AD2";
        }
        if (TextUtils.equals(LyPageId.getInstance().getPageId(), "video_page")) {
            adPositionAD2 = "ly_video_AD2";
        }
        return adPositionAD2;
    }

    public String getAdPositionAD3(String newsType) {
        String adPositionAD3 = "ly_info_ad3";
        if (TextUtils.equals(newsType, "news_angling_flag")) {
            adPositionAD3 = "ly_fish_fishinfo_AD1";
        } else if (TextUtils.equals(infoSource, "hot_information")) {//推荐：天气预报-推荐列表
            adPositionAD3 = "ly_hot_news_AD3";
        }
        if (TextUtils.equals(LyPageId.getInstance().getPageId(), "video_page")) {
            adPositionAD3 = "ly_video_AD3";
        }
        return adPositionAD3;
    }

    public String getAdPositionAD4(String newsType) {
        String adPositionAD4 = "ly_info_ad4";
        if (TextUtils.equals(newsType, "news_angling_flag")) {
            adPositionAD4 = "ly_fish_fishinfo_AD1";
        } else if (TextUtils.equals(infoSource, "hot_information")) {//推荐：天气预报-推荐列表
            adPositionAD4 = "ly_hot_news_AD4";
        }
        if (TextUtils.equals(LyPageId.getInstance().getPageId(), "video_page")) {
            adPositionAD4 = "ly_video_AD4";
        }
        return adPositionAD4;
    }

    public String getAdPositionAD5(String newsType) {
        String adPositionAD5 = "ly_info_ad5";
        if (TextUtils.equals(newsType, "news_angling_flag")) {
            adPositionAD5 = "ly_fish_fishinfo_AD1";
        } else if (TextUtils.equals(infoSource, "hot_information")) {//推荐：天气预报-推荐列表
            adPositionAD5 = "ly_hot_news_AD4";
        }
        if (TextUtils.equals(LyPageId.getInstance().getPageId(), "video_page")) {
            adPositionAD5 = "ly_video_AD5";
        }
        return adPositionAD5;
    }

    /**
     * This stored source is read by all five getAdPosition methods.
     */
    public void setInfoSource(String infoSource){
        this.infoSource = infoSource;
    }
}
