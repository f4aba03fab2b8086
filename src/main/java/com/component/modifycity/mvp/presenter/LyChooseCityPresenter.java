/*
 * Presenter for the choose-city (切换城市) screen. It passes the model and the view to BasePresenter
 * and receives AppManager and Application as injected fields. Its only method of its own is an
 * empty ON_CREATE hook.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.component.modifycity.mvp.contract.LyChooseCityContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;


/**
 * ================================================
 * 切换城市
 * <p>
 * ================================================
 */
public class LyChooseCityPresenter extends BasePresenter<LyChooseCityContract.Model, LyChooseCityContract.View> {
    @Inject
    public AppManager mAppManager;
    @Inject
    public Application mApplication;

    @Inject
    public LyChooseCityPresenter(LyChooseCityContract.Model model, LyChooseCityContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }
}
