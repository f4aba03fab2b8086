/*
 * Binds and unbinds the view fields of LyVideo45DayItemHolder for ButterKnife. The constructor
 * looks up each bound view by id in the source view and stores it in the holder's public field.
 * unbind clears those same fields and the stored target.
 */
package com.dallelor.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyVideo45DayItemHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null value marks the bindings as already
     * released.
     */
    public LyVideo45DayItemHolder target;

    @UiThread
    public LyVideo45DayItemHolder_ViewBinding(LyVideo45DayItemHolder target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
        target.top_voice = Utils.findRequiredView(source, R.id.top_voice, "field 'top_voice'");
        target.playIcon = Utils.findRequiredViewAsType(source, R.id.top_voice_icon, "field 'playIcon'", ImageView.class);
        target.rainLlyt = Utils.findRequiredView(source, R.id.video_45day_rain, "field 'rainLlyt'");
        target.video45dayAll = Utils.findRequiredView(source, R.id.video45dayAll, "field 'video45dayAll'");
        target.rainDays = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_tianshu, "field 'rainDays'", TextView.class);
        target.rainOneTime = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_one_time, "field 'rainOneTime'", TextView.class);
        target.video_45day_voice_title = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_title, "field 'video_45day_voice_title'", TextView.class);
        target.video_45day_voice_title_all = Utils.findRequiredViewAsType(source, R.id.video_45day_voice_title_all, "field 'video_45day_voice_title_all'", TextView.class);
        target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", LinearLayout.class);
        target.tabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tabTwo'", LinearLayout.class);
        target.tabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tabThree'", LinearLayout.class);
        target.rainOneDesc = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_one_desc, "field 'rainOneDesc'", TextView.class);
        target.rainTwoTime = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_two_time, "field 'rainTwoTime'", TextView.class);
        target.rainTwoDesc = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_two_desc, "field 'rainTwoDesc'", TextView.class);
        target.rainThreeTime = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_three_time, "field 'rainThreeTime'", TextView.class);
        target.rainThreeDesc = Utils.findRequiredViewAsType(source, R.id.video_45day_rain_three_desc, "field 'rainThreeDesc'", TextView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.tvHeatDays = Utils.findRequiredViewAsType(source, R.id.tvHeatDays, "field 'tvHeatDays'", TextView.class);
        target.tvCoolDays = Utils.findRequiredViewAsType(source, R.id.tvCoolDays, "field 'tvCoolDays'", TextView.class);
        target.tvDiffTemp = Utils.findRequiredViewAsType(source, R.id.tvDiffTemp, "field 'tvDiffTemp'", TextView.class);
        target.tvHeatDate = Utils.findRequiredViewAsType(source, R.id.tvHeatDate, "field 'tvHeatDate'", TextView.class);
        target.tvCoolDate = Utils.findRequiredViewAsType(source, R.id.tvCoolDate, "field 'tvCoolDate'", TextView.class);
        target.tvDiffTemp2 = Utils.findRequiredViewAsType(source, R.id.tvDiffTemp2, "field 'tvDiffTemp2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyVideo45DayItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field set by the constructor, so the holder keeps no references to the
        // old views after unbinding.
        target.rootView = null;
        target.top_voice = null;
        target.playIcon = null;
        target.rainLlyt = null;
        target.video45dayAll = null;
        target.rainDays = null;
        target.rainOneTime = null;
        target.video_45day_voice_title = null;
        target.video_45day_voice_title_all = null;
        target.tabOne = null;
        target.tabTwo = null;
        target.tabThree = null;
        target.rainOneDesc = null;
        target.rainTwoTime = null;
        target.rainTwoDesc = null;
        target.rainThreeTime = null;
        target.rainThreeDesc = null;
        target.adContainer = null;
        target.tvHeatDays = null;
        target.tvCoolDays = null;
        target.tvDiffTemp = null;
        target.tvHeatDate = null;
        target.tvCoolDate = null;
        target.tvDiffTemp2 = null;
    }
}
