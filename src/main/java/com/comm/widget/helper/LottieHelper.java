package com.comm.widget.helper;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Plays a looping Lottie animation from the assets in one LottieAnimationView.
 */
public class LottieHelper {
    private final LottieAnimationView mLottieView;

    public LottieHelper(LottieAnimationView lottieView) {
        this.mLottieView = lottieView;
    }

    /** Names the animation on its view (its tag), e.g. "location". */
    public void setName(String name) {
        if (mLottieView != null) {
            mLottieView.setTag(name);
        }
    }

    /** Plays assets/jsonName, with its images in assets/imageFolder when one is given, in a loop. */
    public void start(Context context, String imageFolder, String jsonName) {
        if (mLottieView == null) {
            return;
        }
        if (!TextUtils.isEmpty(imageFolder)) {
            mLottieView.setImageAssetsFolder(imageFolder);
        }
        mLottieView.setAnimation(jsonName);
        mLottieView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieView.playAnimation();
    }

    public void play(Context context, String imageFolder, String jsonName) {
        start(context, imageFolder, jsonName);
    }

    public void playAnimation(Context context, String imageFolder, String jsonName) {
        start(context, imageFolder, jsonName);
    }

    public boolean isAnimating() {
        return mLottieView != null && mLottieView.isAnimating();
    }

    public void pauseAnimation() {
        if (mLottieView != null) {
            mLottieView.pauseAnimation();
        }
    }

    public void stopAnimation() {
        if (mLottieView != null) {
            mLottieView.cancelAnimation();
        }
    }

    public void release() {
        stopAnimation();
    }
}
