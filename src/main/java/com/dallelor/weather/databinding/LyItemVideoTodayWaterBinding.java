/*
 * Binds the ly_item_video_today_water layout, exposing its LinearLayout root and six children as
 * final fields. Both inflate methods inflate the layout and delegate to bind, which callers can
 * also use on a view inflated elsewhere. bind returns a binding only when all six children are
 * found, and throws NullPointerException naming the first missing one.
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

import com.cyberia.sky.R;
import com.dallelor.weather.main.view.LyMarqueeTextView;

public final class LyItemVideoTodayWaterBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LyMarqueeTextView waterCityName;

    @NonNull
    public final TextView waterDay;

    @NonNull
    public final TextView waterRainTime;

    @NonNull
    public final ImageView waterSkycon;

    @NonNull
    public final FrameLayout waterSkyconFlyt;

    @NonNull
    public final TextView waterWeather;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private LyItemVideoTodayWaterBinding(@NonNull LinearLayout rootView,
            @NonNull LyMarqueeTextView waterCityName, @NonNull TextView waterDay,
            @NonNull TextView waterRainTime, @NonNull ImageView waterSkycon,
            @NonNull FrameLayout waterSkyconFlyt, @NonNull TextView waterWeather) {
        this.rootView = rootView;
        this.waterCityName = waterCityName;
        this.waterDay = waterDay;
        this.waterRainTime = waterRainTime;
        this.waterSkycon = waterSkycon;
        this.waterSkyconFlyt = waterSkyconFlyt;
        this.waterWeather = waterWeather;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LyItemVideoTodayWaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyItemVideoTodayWaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated layout; the parent is attached to
        // below only on request.
        View root = inflater.inflate(R.layout.ly_item_video_today_water, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyItemVideoTodayWaterBinding bind(@NonNull View rootView) {
        // On the first missing child, breaks out with its id to report it.
        int id;
        // Lookups stop at the first failure; with waterDay missing, id is R.id.waterDay at the
        // break, and the remaining four lookups are skipped.
        missingId: {
            id = R.id.waterCityName;
            LyMarqueeTextView waterCityName = ViewBindings.findChildViewById(rootView, id);
            if (waterCityName == null) {
                break missingId;
            }

            id = R.id.waterDay;
            TextView waterDay = ViewBindings.findChildViewById(rootView, id);
            if (waterDay == null) {
                break missingId;
            }

            id = R.id.waterRainTime;
            TextView waterRainTime = ViewBindings.findChildViewById(rootView, id);
            if (waterRainTime == null) {
                break missingId;
            }

            id = R.id.waterSkycon;
            ImageView waterSkycon = ViewBindings.findChildViewById(rootView, id);
            if (waterSkycon == null) {
                break missingId;
            }

            id = R.id.waterSkyconFlyt;
            FrameLayout waterSkyconFlyt = ViewBindings.findChildViewById(rootView, id);
            if (waterSkyconFlyt == null) {
                break missingId;
            }

            id = R.id.waterWeather;
            TextView waterWeather = ViewBindings.findChildViewById(rootView, id);
            if (waterWeather == null) {
                break missingId;
            }

            // Reached only when all six lookups have succeeded; the cast expects a LinearLayout
            // root.
            return new LyItemVideoTodayWaterBinding((LinearLayout) rootView, waterCityName, waterDay,
                    waterRainTime, waterSkycon, waterSkyconFlyt, waterWeather);
        }
        // id here is the one set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
