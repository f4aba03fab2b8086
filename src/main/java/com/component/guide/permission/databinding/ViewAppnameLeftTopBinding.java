/*
 * Holds typed references to the logo image, the name text and the root RelativeLayout of the
 * view_appname_left_top layout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent themselves, and then pass the root to bind. bind finds each
 * child by id and builds the holder, so rootView and appRoot end up as the same view object.
 */
package com.component.guide.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyberia.sky.R;

/**
 * app左上角app logo和名字
 */
public final class ViewAppnameLeftTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final RelativeLayout appRoot;

    /**
     * Private, so holders are only created through bind, after every required child has been
     * found.
     */
    private ViewAppnameLeftTopBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView appLogo, @NonNull TextView appName,
            @NonNull RelativeLayout appRoot) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appName = appName;
        this.appRoot = appRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppnameLeftTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no layout params from a parent until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAppnameLeftTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are turned into matching
        // layout params; attaching is left to the next step.
        View root = inflater.inflate(R.layout.view_appname_left_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAppnameLeftTopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id that was
        // being searched, so the single throw below can name the missing child; for example, a
        // missing app_name leaves id equal to R.id.app_name.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout; any other root type fails here with a
            // ClassCastException rather than the NullPointerException below.
            RelativeLayout appRoot = (RelativeLayout) rootView;

            return new ViewAppnameLeftTopBinding((RelativeLayout) rootView, appLogo, appName,
                    appRoot);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
