/*
 * Holds the children of a two-column text panel with an icon and a container, and slides its root
 * in or out. The constructor inflates the layout and ButterKnife fills the public fields. Each
 * setter then changes one child's visibility and content, so they rely on the fields being bound
 * and not yet cleared by unbind.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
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

public class LyVideo45DayVoiceView extends RelativeLayout {
    /**
     * Public so the matching binding class can assign them directly; each is null until bindViews
     * runs.
     */
    @BindView(R.id.root_view)
    public RelativeLayout rootView;
    @BindView(R.id.video_45day_voice_rlyt1)
    public View rlyt1;
    @BindView(R.id.video_45day_voice_left1)
    public TextView left1;
    @BindView(R.id.video_45day_voice_left2)
    public TextView left2;
    @BindView(R.id.video_45day_voice_left3)
    public TextView left3;
    @BindView(R.id.video_45day_voice_right1)
    public TextView right1;
    @BindView(R.id.video_45day_voice_right2)
    public TextView right2;
    @BindView(R.id.video_45day_voice_right3)
    public TextView right3;
    @BindView(R.id.video_45day_voice_skyconFlyt)
    public FrameLayout skyconFlyt;
    @BindView(R.id.video_45day_voice_icon)
    public ImageView icon;


    /**
     * Binds the children at once, so every field is set when the constructor returns.
     */
    public LyVideo45DayVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    /**
     * Slides the root in over 500 ms and, with fill-after, holds it at the end position;
     * playOutAnimation (300 ms) replaces any animation still running on rootView.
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

    /**
     * The constructor calls this; calling it again would inflate a second copy of the layout into
     * this view.
     */
    public final void bindViews(Context context) {
        // The layout is inflated into this view with attachToRoot true. That returned root and
        // this view go to ButterKnife.bind.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.ly_view_video_45day_voice, this, true));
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

    public void setLeft2(int visibility, String text) {
        this.left2.setVisibility(visibility);
        this.left2.setText(text);
    }

    public void setLeft3(int visibility, String text) {
        this.left3.setVisibility(visibility);
        this.left3.setText(text);
    }

    /**
     * Exposes the container so that callers can add their own views into it.
     */
    public FrameLayout getSkyconFlyt() {
        return skyconFlyt;
    }

    public void setRight1(int visibility, String text) {
        this.right1.setVisibility(visibility);
        this.right1.setText(text);
    }

    public void setRight2(int visibility, String text) {
        this.right2.setVisibility(visibility);
        this.right2.setText(text);
    }

    public void setRight3(int visibility, String text) {
        this.right3.setVisibility(visibility);
        this.right3.setText(text);
    }

    /**
     * Shows or hides a whole group view rather than a single text.
     */
    public void setRlyt1(int visibility) {
        this.rlyt1.setVisibility(visibility);
    }
}
