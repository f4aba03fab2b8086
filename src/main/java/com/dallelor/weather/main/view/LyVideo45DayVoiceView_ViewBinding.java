/*
 * Connects each LyVideo45DayVoiceView field to its child in the inflated layout and clears those
 * links on unbind. ButterKnife.bind(view, source) finds this class by the view's type and runs the
 * two-argument constructor; unbind may run only once.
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

public class LyVideo45DayVoiceView_ViewBinding implements Unbinder {
    public LyVideo45DayVoiceView target;

    @UiThread
    public LyVideo45DayVoiceView_ViewBinding(LyVideo45DayVoiceView target) {
        // Uses the view itself as the search root, which works because bindViews attaches the
        // layout to it.
        this(target, target);
    }

    @UiThread
    public LyVideo45DayVoiceView_ViewBinding(LyVideo45DayVoiceView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field from the quoted text when the
        // id is missing under source or the view has another type, so a layout that drops or
        // retypes one of these ids fails inside the constructor.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        // rlyt1 is taken as a plain View, so any view type matches.
        target.rlyt1 = Utils.findRequiredView(source, R.id.video_45day_voice_rlyt1, "field 'rlyt1'");
        target.left1 = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_left1, "field 'left1'", TextView.class);
        target.left2 = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_left2, "field 'left2'", TextView.class);
        target.left3 = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_left3, "field 'left3'", TextView.class);
        target.right1 = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_right1, "field 'right1'", TextView.class);
        target.right2 = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_right2, "field 'right2'", TextView.class);
        target.right3 = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_right3, "field 'right3'", TextView.class);
        target.skyconFlyt = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_skyconFlyt, "field 'skyconFlyt'", FrameLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyVideo45DayVoiceView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second call fails at the check above.
        this.target = null;

        // After this, the view's setters and animations would throw NullPointerException, so none
        // may be called.
        target.rootView = null;
        target.rlyt1 = null;
        target.left1 = null;
        target.left2 = null;
        target.left3 = null;
        target.right1 = null;
        target.right2 = null;
        target.right3 = null;
        target.skyconFlyt = null;
        target.icon = null;
    }
}
