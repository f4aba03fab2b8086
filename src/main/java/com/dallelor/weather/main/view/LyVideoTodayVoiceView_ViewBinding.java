/*
 * Links each LyVideoTodayVoiceView field to its child in the inflated layout and clears the links
 * on unbind. ButterKnife.bind(view, source) finds this class by the view's type and runs the
 * two-argument constructor; unbind may run only once and leaves every field null.
 */
package com.dallelor.weather.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyVideoTodayVoiceView_ViewBinding implements Unbinder {
    public LyVideoTodayVoiceView target;

    @UiThread
    public LyVideoTodayVoiceView_ViewBinding(LyVideoTodayVoiceView target) {
        // The view is its own search root, which works because bindViews attaches the layout to
        // it.
        this(target, target);
    }

    @UiThread
    public LyVideoTodayVoiceView_ViewBinding(LyVideoTodayVoiceView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field from the quoted text when the
        // id is absent under source or the view has another type, so removing or retyping any of
        // these ids in the layout makes binding fail inside the constructor.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.video_today_voice_title, "field 'title'", TextView.class);
        target.left1 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_left1, "field 'left1'", TextView.class);
        target.left2 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_left2, "field 'left2'", TextView.class);
        target.right1 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_right1, "field 'right1'", TextView.class);
        target.right12 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_right12, "field 'right12'", TextView.class);
        // rlyt2 is taken as a plain View, so any view type matches.
        target.rlyt2 = Utils.findRequiredView(source, R.id.video_today_voice_rlyt2, "field 'rlyt2'");
        target.right21 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_right21, "field 'right21'", TextView.class);
        target.right22 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_right22, "field 'right22'", TextView.class);
        target.right23 = Utils.findRequiredViewAsType(source, R.id.video_today_voice_right23, "field 'right23'", TextView.class);
        target.skyconFlyt = Utils.findRequiredViewAsType(source, R.id.video_today_voice_skyconFlyt, "field 'skyconFlyt'", FrameLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.video_today_voice_icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyVideoTodayVoiceView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        // After this, the view's setters, animations and showSkycon would throw
        // NullPointerException, so none may be called.
        target.rootView = null;
        target.title = null;
        target.left1 = null;
        target.left2 = null;
        target.right1 = null;
        target.right12 = null;
        target.rlyt2 = null;
        target.right21 = null;
        target.right22 = null;
        target.right23 = null;
        target.skyconFlyt = null;
        target.icon = null;
    }
}
