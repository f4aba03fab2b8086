/*
 * Wraps the view tree inflated from ly_item_video_today_real_time and keeps typed references to
 * ten of its children, so callers can fill them without looking them up again. Instances come only
 * from bind, which callers reach directly for an existing view or through the inflate overloads,
 * which inflate the layout and then hand it to bind. bind resolves every child before it
 * constructs anything, so a returned binding has no null fields. If an id is absent, bind throws
 * NullPointerException naming that id instead.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.libary.font.TsFontTextView;
import com.cyberia.sky.R;
import com.dallelor.weather.main.view.LyMarqueeTextView;

public final class LyItemVideoTodayRealTimeBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView realTimeAqiDesc;

    @NonNull
    public final LyMarqueeTextView realTimeCityName;

    @NonNull
    public final ImageView realTimeSkycon;

    @NonNull
    public final FrameLayout realTimeSkyconFlyt;

    @NonNull
    public final TextView realTimeTemperature;

    @NonNull
    public final TextView realTimeWeather;

    @NonNull
    public final TextView realTimeWindDirection;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TsFontTextView tv2;

    @NonNull
    public final TsFontTextView tv3;

    /**
     * Private so that only bind, which has already checked every child for null, can build an
     * instance.
     */
    private LyItemVideoTodayRealTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView realTimeAqiDesc, @NonNull LyMarqueeTextView realTimeCityName,
            @NonNull ImageView realTimeSkycon, @NonNull FrameLayout realTimeSkyconFlyt,
            @NonNull TextView realTimeTemperature, @NonNull TextView realTimeWeather,
            @NonNull TextView realTimeWindDirection, @NonNull TextView tv1,
            @NonNull TsFontTextView tv2, @NonNull TsFontTextView tv3) {
        this.rootView = rootView;
        this.realTimeAqiDesc = realTimeAqiDesc;
        this.realTimeCityName = realTimeCityName;
        this.realTimeSkycon = realTimeSkycon;
        this.realTimeSkyconFlyt = realTimeSkyconFlyt;
        this.realTimeTemperature = realTimeTemperature;
        this.realTimeWeather = realTimeWeather;
        this.realTimeWindDirection = realTimeWindDirection;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LyItemVideoTodayRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without a parent's layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyItemVideoTodayRealTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand when asked, so root is always
        // the inflated layout rather than the parent; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.ly_item_video_today_real_time, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyItemVideoTodayRealTimeBinding bind(@NonNull View rootView) {
        // On the first missing child, breaks out with its id to report it.
        int id;
        // Lookups run in this fixed order and stop at the first miss: if both realTimeCityName and
        // tv3 are absent, id still holds R.id.realTimeCityName at the break, and that is the name
        // reported.
        missingId: {
            id = R.id.realTimeAqiDesc;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none has this id.
            TextView realTimeAqiDesc = ViewBindings.findChildViewById(rootView, id);
            if (realTimeAqiDesc == null) {
                break missingId;
            }

            id = R.id.realTimeCityName;
            LyMarqueeTextView realTimeCityName = ViewBindings.findChildViewById(rootView, id);
            if (realTimeCityName == null) {
                break missingId;
            }

            id = R.id.realTimeSkycon;
            ImageView realTimeSkycon = ViewBindings.findChildViewById(rootView, id);
            if (realTimeSkycon == null) {
                break missingId;
            }

            id = R.id.realTimeSkyconFlyt;
            FrameLayout realTimeSkyconFlyt = ViewBindings.findChildViewById(rootView, id);
            if (realTimeSkyconFlyt == null) {
                break missingId;
            }

            id = R.id.realTimeTemperature;
            TextView realTimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (realTimeTemperature == null) {
                break missingId;
            }

            id = R.id.realTimeWeather;
            TextView realTimeWeather = ViewBindings.findChildViewById(rootView, id);
            if (realTimeWeather == null) {
                break missingId;
            }

            id = R.id.realTimeWindDirection;
            TextView realTimeWindDirection = ViewBindings.findChildViewById(rootView, id);
            if (realTimeWindDirection == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TsFontTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TsFontTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed.
            return new LyItemVideoTodayRealTimeBinding((LinearLayout) rootView, realTimeAqiDesc,
                    realTimeCityName, realTimeSkycon, realTimeSkyconFlyt, realTimeTemperature,
                    realTimeWeather, realTimeWindDirection, tv1, tv2, tv3);
        }
        // Runs only after a break, when id holds the first missing child's id; getResourceName
        // turns it into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
