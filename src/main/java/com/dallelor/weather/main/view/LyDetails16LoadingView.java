/*
 * A full-size loading overlay that starts a looping Lottie animation from the "loading" assets as
 * soon as it is built. stopLoading stops the animation and removes the overlay from layout, and
 * startLoading shows the overlay and plays the animation again.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.cyberia.sky.R;

import unnamed.Logger;
import com.comm.widget.helper.LottieHelper;

public class LyDetails16LoadingView extends FrameLayout
{
    public LottieHelper loadingAnimator = null;
    public final LottieAnimationView lottieView = null;
    public Context context;
    public LyDetails16LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LyDetails16LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LyDetails16LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context)
    {
        // The layout is inflated without a parent, so its root's own layout params are dropped;
        // the explicit -1, -1 (match_parent) params make it fill this frame.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ly_details15_loading_layout, null);
        addView(rootView, new FrameLayout.LayoutParams(-1, -1));
        startLoading();
    }


    //开始加载动画
    public void startLoading()
    {
        setVisibility(VISIBLE);
        LottieAnimationView lottieView = findViewById(R.id.view_lottie);
        // One helper is created per view and reused by later startLoading calls.
        if (loadingAnimator == null)
        {
            loadingAnimator = new LottieHelper(lottieView);
        }
        lottieView.setImageAssetsFolder("loading");
        // A repeat count of -1 loops the animation until stopLoading is called.
        lottieView.setRepeatCount(-1);
        loadingAnimator.playAnimation(getContext(),null,"loading.json");
    }


    //停止加载动画
    public void stopLoading()
    {
        Logger.log("dkk","loading.json 停止播放...");
        if (loadingAnimator != null)
        {
            loadingAnimator.stopAnimation();
        }
        // GONE rather than INVISIBLE, so the overlay takes no space once loading ends.
        setVisibility(GONE);
    }
}
