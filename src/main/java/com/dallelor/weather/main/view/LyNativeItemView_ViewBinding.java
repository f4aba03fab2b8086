/*
 * Links the five view fields of LyNativeItemView to their views by id, and unbind clears them
 * again. The one-argument constructor searches inside the tile itself, matching
 * ButterKnife.bind(this) in the base class.
 */
package com.dallelor.weather.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyNativeItemView_ViewBinding implements Unbinder {
    public LyNativeItemView target;

    @UiThread
    public LyNativeItemView_ViewBinding(LyNativeItemView target) {
        // The tile is both the target and the root whose children are searched.
        this(target, target);
    }

    @UiThread
    public LyNativeItemView_ViewBinding(LyNativeItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
        // another type, so the layout must define all five views.
        target.ivHomeMidDeploy = Utils.findRequiredViewAsType(source, R.id.iv_home_mid_deploy, "field 'ivHomeMidDeploy'", ImageView.class);
        target.tvHomeMidDeployTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_mid_deploy_title, "field 'tvHomeMidDeployTitle'", TextView.class);
        target.tvHomeMidDeployHint = Utils.findRequiredViewAsType(source, R.id.tv_home_mid_deploy_hint, "field 'tvHomeMidDeployHint'", TextView.class);
        target.rlHomeMidDeployHintLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_mid_deploy_hint_layout, "field 'rlHomeMidDeployHintLayout'", RelativeLayout.class);
        target.clHomeMidDeployRoot = Utils.findRequiredViewAsType(source, R.id.cl_home_mid_deploy_root, "field 'clHomeMidDeployRoot'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LyNativeItemView target = this.target;
        // A second unbind throws because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All bound fields become null, so bindData must not run after unbind.
        target.ivHomeMidDeploy = null;
        target.tvHomeMidDeployTitle = null;
        target.tvHomeMidDeployHint = null;
        target.rlHomeMidDeployHintLayout = null;
        target.clHomeMidDeployRoot = null;
    }
}
