/*
 * Binds the ly_item_weather_video layout, whose ConstraintLayout root holds two FrameLayout
 * children exposed as final fields. The inflate methods inflate the layout and pass it to bind,
 * which looks up both children and throws NullPointerException with the missing one's id if either
 * is absent.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyberia.sky.R;

public final class LyItemWeatherVideoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; a root of another type fails at that
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id video_container, whose snake_case name differs from this field name.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final FrameLayout zanContainer;

    private LyItemWeatherVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout videoContainer, @NonNull FrameLayout zanContainer) {
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.zanContainer = zanContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LyItemWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyItemWeatherVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so root is the layout itself; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ly_item_weather_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyItemWeatherVideoBinding bind(@NonNull View rootView) {
        // On the first missing child, breaks out with its id to report it.
        int id;
        // If both containers are absent, the break at the first lookup leaves id as
        // R.id.video_container, so only that name is reported.
        missingId: {
            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.zanContainer;
            FrameLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
            if (zanContainer == null) {
                break missingId;
            }

            return new LyItemWeatherVideoBinding((ConstraintLayout) rootView, videoContainer,
                    zanContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
