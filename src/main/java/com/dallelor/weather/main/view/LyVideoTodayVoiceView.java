/*
 * Shows a titled panel with left and right text groups, an icon and an animated weather icon, and
 * slides its root in and out. The constructor inflates the layout and ButterKnife fills the public
 * fields. Each setter sets the visibility and then the content of one child; the WithMargin and
 * WithSize variants also change a bottom margin or a text size. showSkycon builds a fresh
 * SkyconAnimationManager on each call and puts its view into skyconFlyt.
 */
package com.dallelor.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyberia.sky.R;

import unnamed.ScreenUtils;
import unnamed.SkyconAnimationManager;

public class LyVideoTodayVoiceView extends RelativeLayout {
    /**
     * Public so the binding class can assign them; null until bindViews runs, and null again after
     * unbind.
     */
    @BindView(R.id.root_view)
    public RelativeLayout rootView;
    @BindView(R.id.video_today_voice_title)
    public TextView title;
    @BindView(R.id.video_today_voice_left1)
    public TextView left1;
    @BindView(R.id.video_today_voice_left2)
    public TextView left2;
    @BindView(R.id.video_today_voice_right1)
    public TextView right1;
    @BindView(R.id.video_today_voice_right12)
    public TextView right12;
    @BindView(R.id.video_today_voice_rlyt2)
    public View rlyt2;
    @BindView(R.id.video_today_voice_right21)
    public TextView right21;
    @BindView(R.id.video_today_voice_right22)
    public TextView right22;
    @BindView(R.id.video_today_voice_right23)
    public TextView right23;
    @BindView(R.id.video_today_voice_skyconFlyt)
    public FrameLayout skyconFlyt;
    @BindView(R.id.video_today_voice_icon)
    public ImageView icon;

    public LyVideoTodayVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    /**
     * Runs over 500 ms and, with fill-after, holds the root at its end position; a later
     * playOutAnimation replaces it on the same view.
     */
    public void playInAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.ly_slide_left_to_right_in);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        rootView.startAnimation(animation);
    }

    public void playOutAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.ly_slide_left_to_right_out);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        rootView.startAnimation(animation);
    }

    public void showSkycon(int visibility, Context context, String skycon, boolean fill) {
        // Visibility changes first and for any context, but the animated icon is built only from
        // an Activity; with another context the container keeps whatever it held.
        this.skyconFlyt.setVisibility(visibility);
        if (context instanceof Activity) {
            SkyconAnimationManager skyconAnimationMgr = new SkyconAnimationManager((Activity) context);
            // Clearing first leaves exactly one animation view in the container, because every
            // call creates a new manager and view.
            this.skyconFlyt.removeAllViews();
            this.skyconFlyt.addView(skyconAnimationMgr.getView());
            skyconAnimationMgr.setAutoPlay(true);
            skyconAnimationMgr.setSize(24.0F);
            skyconAnimationMgr.setSkycon(skycon, fill);
        }
    }

    /**
     * The constructor calls this; calling it again would inflate a second copy of the layout into
     * this view.
     */
    public final void bindViews(Context context) {
        // The layout is inflated into this view with attachToRoot true. That root and this view go
        // to ButterKnife.bind.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.ly_view_video_today_voice, this, true));
    }


    /**
     * icon is a drawable resource id, and the image is set even when the view is hidden.
     */
    public void setIcon(int visibility, int icon) {
        this.icon.setVisibility(visibility);
        this.icon.setImageResource(icon);
    }

    public void setLeft1(int visibility, String text) {
        this.left1.setVisibility(visibility);
        this.left1.setText(text);
    }

    /**
     * dp is converted to pixels with ScreenUtils.dipToPx and becomes the bottom margin. The cast
     * throws ClassCastException if left1's layout params are not margin params, and passing the
     * params back through setLayoutParams makes the new margin take effect.
     */
    public void setLeft1WithMargin(int visibility, String text, float dp) {
        this.left1.setVisibility(visibility);
        this.left1.setText(text);
        MarginLayoutParams textLP = (MarginLayoutParams) left1.getLayoutParams();
        textLP.bottomMargin = ScreenUtils.dipToPx(getContext(), dp);
        left1.setLayoutParams(textLP);
    }

    public void setLeft2(int visibility, String text) {
        this.left2.setVisibility(visibility);
        this.left2.setText(text);
    }

    /**
     * Same steps as setLeft1WithMargin, applied to left2.
     */
    public void setLeft2WithMargin(int visibility, String text, float dp) {
        this.left2.setVisibility(visibility);
        this.left2.setText(text);
        MarginLayoutParams textLP = (MarginLayoutParams) left2.getLayoutParams();
        textLP.bottomMargin = ScreenUtils.dipToPx(getContext(), dp);
        left2.setLayoutParams(textLP);
    }

    public void setRight1(int visibility, String text) {
        this.right1.setVisibility(visibility);
        this.right1.setText(text);
    }

    /**
     * Here dp is a text size in density-independent pixels, not a margin. It stays on right1 for
     * later setRight1 calls, which do not reset it.
     */
    public void setRight1WithSize(int visibility, String text, float dp) {
        this.right1.setVisibility(visibility);
        this.right1.setText(text);
        this.right1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,dp);
    }

    public void setRight12(int visibility, String text) {
        this.right12.setVisibility(visibility);
        this.right12.setText(text);
    }

    public void setRight21(int visibility, String text) {
        this.right21.setVisibility(visibility);
        this.right21.setText(text);
    }

    /**
     * Same as setRight1WithSize; the size also stays for later setRight21 calls.
     */
    public void setRight21WithSize(int visibility, String text, float dp) {
        this.right21.setVisibility(visibility);
        this.right21.setText(text);
        this.right21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public void setRight22(int visibility, String text) {
        this.right22.setVisibility(visibility);
        this.right22.setText(text);
    }

    public void setRight23(int visibility, String text) {
        this.right23.setVisibility(visibility);
        this.right23.setText(text);
    }

    public void setTitle(int visibility, String text) {
        this.title.setVisibility(visibility);
        this.title.setText(text);
    }

    /**
     * Shows or hides a whole group view rather than a single text.
     */
    public void setRlyt2(int visibility) {
        this.rlyt2.setVisibility(visibility);
    }
}
