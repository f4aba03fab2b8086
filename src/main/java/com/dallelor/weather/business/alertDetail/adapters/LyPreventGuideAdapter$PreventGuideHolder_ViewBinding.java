/*
 * Fills the number and content views of a guide-row holder from its item view, and nulls them in
 * unbind, which throws IllegalStateException if called again.
 */
package com.dallelor.weather.business.alertDetail.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyPreventGuideAdapter$PreventGuideHolder_ViewBinding implements Unbinder {
    public LyPreventGuideAdapter.PreventGuideHolder target;

    @UiThread
    public LyPreventGuideAdapter$PreventGuideHolder_ViewBinding(LyPreventGuideAdapter.PreventGuideHolder target, View source) {
        this.target = target;
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyPreventGuideAdapter.PreventGuideHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, a repeated unbind fails at the check above.
        this.target = null;
        target.tvNumber = null;
        target.tvContent = null;
    }
}
