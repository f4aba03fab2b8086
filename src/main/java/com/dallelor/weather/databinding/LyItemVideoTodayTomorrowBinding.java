/*
 * Binds the ly_item_video_today_tomorrow layout: a LinearLayout root and eleven children, with the
 * same kinds of views as the today layout's binding but tomorrow-prefixed ids for the first seven.
 * Both inflate overloads inflate the layout and pass the root to bind, and bind is also the entry
 * point for an already-inflated view. bind looks each child up in a fixed order and builds the
 * binding only when all are present. Otherwise it throws NullPointerException with the resource
 * name of the first child it could not find.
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

public final class LyItemVideoTodayTomorrowBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LyMarqueeTextView tomorrowCityName;

    @NonNull
    public final TextView tomorrowDiffTemp;

    @NonNull
    public final ImageView tomorrowNightSkycon;

    @NonNull
    public final TextView tomorrowNightWeather;

    @NonNull
    public final ImageView tomorrowSkycon;

    @NonNull
    public final TextView tomorrowTemperature;

    @NonNull
    public final TextView tomorrowWeather;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TsFontTextView tv2;

    /**
     * Comes from the id tv_day, and tvNight below from tv_night.
     */
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvNight;

    /**
     * Kept private so a binding can exist only once bind has confirmed all eleven children.
     */
    private LyItemVideoTodayTomorrowBinding(@NonNull LinearLayout rootView,
            @NonNull LyMarqueeTextView tomorrowCityName, @NonNull TextView tomorrowDiffTemp,
            @NonNull ImageView tomorrowNightSkycon, @NonNull TextView tomorrowNightWeather,
            @NonNull ImageView tomorrowSkycon, @NonNull TextView tomorrowTemperature,
            @NonNull TextView tomorrowWeather, @NonNull TextView tv1, @NonNull TsFontTextView tv2,
            @NonNull TextView tvDay, @NonNull TextView tvNight) {
        this.rootView = rootView;
        this.tomorrowCityName = tomorrowCityName;
        this.tomorrowDiffTemp = tomorrowDiffTemp;
        this.tomorrowNightSkycon = tomorrowNightSkycon;
        this.tomorrowNightWeather = tomorrowNightWeather;
        this.tomorrowSkycon = tomorrowSkycon;
        this.tomorrowTemperature = tomorrowTemperature;
        this.tomorrowWeather = tomorrowWeather;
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
    public static LyItemVideoTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyItemVideoTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root pointing at the layout itself rather than at the
        // parent, which inflate would return if attachToRoot were true.
        View root = inflater.inflate(R.layout.ly_item_video_today_tomorrow, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent false, parent may be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyItemVideoTodayTomorrowBinding bind(@NonNull View rootView) {
        // On the first missing child, breaks out with its id to report it.
        int id;
        // The label lets any failed lookup leave the block with id still set: if tomorrowSkycon
        // and tvNight are both missing, the break happens at tomorrowSkycon, so only that id
        // appears in the message.
        missingId: {
            id = R.id.tomorrowCityName;
            // Returns null both when no view below rootView has this id and when rootView is not a
            // ViewGroup.
            LyMarqueeTextView tomorrowCityName = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowCityName == null) {
                break missingId;
            }

            id = R.id.tomorrowDiffTemp;
            TextView tomorrowDiffTemp = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowDiffTemp == null) {
                break missingId;
            }

            id = R.id.tomorrowNightSkycon;
            ImageView tomorrowNightSkycon = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowNightSkycon == null) {
                break missingId;
            }

            id = R.id.tomorrowNightWeather;
            TextView tomorrowNightWeather = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowNightWeather == null) {
                break missingId;
            }

            id = R.id.tomorrowSkycon;
            ImageView tomorrowSkycon = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowSkycon == null) {
                break missingId;
            }

            id = R.id.tomorrowTemperature;
            TextView tomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowTemperature == null) {
                break missingId;
            }

            id = R.id.tomorrowWeather;
            TextView tomorrowWeather = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowWeather == null) {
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

            // The LinearLayout cast requires the layout's root element to be a LinearLayout.
            return new LyItemVideoTodayTomorrowBinding((LinearLayout) rootView, tomorrowCityName,
                    tomorrowDiffTemp, tomorrowNightSkycon, tomorrowNightWeather, tomorrowSkycon,
                    tomorrowTemperature, tomorrowWeather, tv1, tv2, tvDay, tvNight);
        }
        // Turns the integer id into its full package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
