/*
 * Binds the ly_item_video_today_today layout, holding its root and eleven children as final typed
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind; both paths end in bind, which checks each child in turn. Construction
 * happens only when every child is found, so all fields are non-null. A missing child ends bind
 * with a NullPointerException that names its id.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LyItemVideoTodayTodayBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LyMarqueeTextView todayCityName;

    @NonNull
    public final TextView todayDiffTemp;

    @NonNull
    public final ImageView todayNightSkycon;

    @NonNull
    public final TextView todayNightWeather;

    @NonNull
    public final ImageView todaySkycon;

    @NonNull
    public final TextView todayTemperature;

    @NonNull
    public final TextView todayWeather;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TsFontTextView tv2;

    /**
     * Filled from the id tv_day; the id's snake_case name differs from this camelCase field name.
     */
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvNight;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private LyItemVideoTodayTodayBinding(@NonNull LinearLayout rootView,
            @NonNull LyMarqueeTextView todayCityName, @NonNull TextView todayDiffTemp,
            @NonNull ImageView todayNightSkycon, @NonNull TextView todayNightWeather,
            @NonNull ImageView todaySkycon, @NonNull TextView todayTemperature,
            @NonNull TextView todayWeather, @NonNull TextView tv1, @NonNull TsFontTextView tv2,
            @NonNull TextView tvDay, @NonNull TextView tvNight) {
        this.rootView = rootView;
        this.todayCityName = todayCityName;
        this.todayDiffTemp = todayDiffTemp;
        this.todayNightSkycon = todayNightSkycon;
        this.todayNightWeather = todayNightWeather;
        this.todaySkycon = todaySkycon;
        this.todayTemperature = todayTemperature;
        this.todayWeather = todayWeather;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDay = tvDay;
        this.tvNight = tvNight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LyItemVideoTodayTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root comes back detached, and the layout attributes on its
        // root element get no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyItemVideoTodayTodayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root; attaching is done
        // separately below so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.ly_item_video_today_today, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent would fail here, so callers that attach
            // must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyItemVideoTodayTodayBinding bind(@NonNull View rootView) {
        // On the first missing child, breaks out with its id to report it.
        int id;
        // Each step sets id before its lookup, so a break always leaves id on the child that was
        // missing: if todayNightSkycon is absent, the three later ImageView and TextView lookups
        // never run and the message names todayNightSkycon.
        missingId: {
            id = R.id.todayCityName;
            LyMarqueeTextView todayCityName = ViewBindings.findChildViewById(rootView, id);
            if (todayCityName == null) {
                break missingId;
            }

            id = R.id.todayDiffTemp;
            TextView todayDiffTemp = ViewBindings.findChildViewById(rootView, id);
            if (todayDiffTemp == null) {
                break missingId;
            }

            id = R.id.todayNightSkycon;
            ImageView todayNightSkycon = ViewBindings.findChildViewById(rootView, id);
            if (todayNightSkycon == null) {
                break missingId;
            }

            id = R.id.todayNightWeather;
            TextView todayNightWeather = ViewBindings.findChildViewById(rootView, id);
            if (todayNightWeather == null) {
                break missingId;
            }

            id = R.id.todaySkycon;
            ImageView todaySkycon = ViewBindings.findChildViewById(rootView, id);
            if (todaySkycon == null) {
                break missingId;
            }

            id = R.id.todayTemperature;
            TextView todayTemperature = ViewBindings.findChildViewById(rootView, id);
            if (todayTemperature == null) {
                break missingId;
            }

            id = R.id.todayWeather;
            TextView todayWeather = ViewBindings.findChildViewById(rootView, id);
            if (todayWeather == null) {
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

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_night;
            TextView tvNight = ViewBindings.findChildViewById(rootView, id);
            if (tvNight == null) {
                break missingId;
            }

            // The LinearLayout cast assumes the layout's root element is a LinearLayout.
            return new LyItemVideoTodayTodayBinding((LinearLayout) rootView, todayCityName,
                    todayDiffTemp, todayNightSkycon, todayNightWeather, todaySkycon,
                    todayTemperature, todayWeather, tv1, tv2, tvDay, tvNight);
        }
        // Only reached via a break out of the labelled block; on success the return above exits
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
