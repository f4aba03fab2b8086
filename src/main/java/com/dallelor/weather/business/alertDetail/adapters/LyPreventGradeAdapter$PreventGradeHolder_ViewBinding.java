/*
 * Fills the four view fields of a grade-row holder from its item view, and nulls them again in
 * unbind, which throws IllegalStateException on a second call.
 */
package com.dallelor.weather.business.alertDetail.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyPreventGradeAdapter$PreventGradeHolder_ViewBinding implements Unbinder {
    public LyPreventGradeAdapter.PreventGradeHolder target;

    @UiThread
    public LyPreventGradeAdapter$PreventGradeHolder_ViewBinding(LyPreventGradeAdapter.PreventGradeHolder target, View source) {
        this.target = target;
        target.gradeIm = Utils.findRequiredViewAsType(source, R.id.grade_im, "field 'gradeIm'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Looked up as a plain View with no class check, since the field type is View and the row
        // only changes its visibility.
        target.bottonLine = Utils.findRequiredView(source, R.id.botton_line, "field 'bottonLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LyPreventGradeAdapter.PreventGradeHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a later unbind throw.
        this.target = null;
        target.gradeIm = null;
        target.tvName = null;
        target.tvContent = null;
        target.bottonLine = null;
    }
}
