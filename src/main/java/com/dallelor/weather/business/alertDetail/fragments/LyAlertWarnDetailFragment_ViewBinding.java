/*
 * Finds each view the fragment needs by resource id in the inflated root view, assigns it to the
 * matching public field, and nulls them all again on unbind. Utils.findRequiredViewAsType is
 * passed the quoted field name so it can report which view is missing or of the wrong type. One
 * binding may be unbound only once, because unbind clears the fragment reference first and a
 * second call finds it null and throws.
 */
package com.dallelor.weather.business.alertDetail.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;
import com.dallelor.weather.widget.LyExpandableTextView;

public class LyAlertWarnDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
     */
    public LyAlertWarnDetailFragment fragment;

    @UiThread
    public LyAlertWarnDetailFragment_ViewBinding(LyAlertWarnDetailFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        fragment.ivAlertWarnIcon = Utils.findRequiredViewAsType(view, R.id.iv_alert_warn_icon, "field 'ivAlertWarnIcon'", ImageView.class);
        fragment.tvAlertWarnDetailTitle = Utils.findRequiredViewAsType(view, R.id.tv_alert_warn_detail_title, "field 'tvAlertWarnDetailTitle'", TextView.class);
        fragment.tvAlertWarnDetailContent = Utils.findRequiredViewAsType(view, R.id.etv_alert_warn_detail_content, "field 'tvAlertWarnDetailContent'", LyExpandableTextView.class);
        fragment.llAlertWarnDetailLayout = Utils.findRequiredViewAsType(view, R.id.ll_alert_warn_detail_layout, "field 'llAlertWarnDetailLayout'", RelativeLayout.class);
        fragment.tvAlertWarnDetailSource = Utils.findRequiredViewAsType(view, R.id.tv_alert_warn_detail_source, "field 'tvAlertWarnDetailSource'", TextView.class);
        fragment.tvAlertWarnReleaseTime = Utils.findRequiredViewAsType(view, R.id.tv_alert_warn_release_time, "field 'tvAlertWarnReleaseTime'", TextView.class);
        fragment.guideRecyclerview = Utils.findRequiredViewAsType(view, R.id.guide_recyclerview, "field 'guideRecyclerview'", RecyclerView.class);
        fragment.gradeRecyclerview = Utils.findRequiredViewAsType(view, R.id.grade_recyclerview, "field 'gradeRecyclerview'", RecyclerView.class);
        fragment.llGuide = Utils.findRequiredViewAsType(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
        fragment.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        fragment.llOverdue = Utils.findRequiredViewAsType(view, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
        fragment.alertWarnOverdueIc = Utils.findRequiredViewAsType(view, R.id.alert_warn_overdue_ic, "field 'alertWarnOverdueIc'", ImageView.class);
        fragment.alertWarnOverdueTv = Utils.findRequiredViewAsType(view, R.id.alert_warn_overdue_tv, "field 'alertWarnOverdueTv'", TextView.class);
        fragment.llGrade = Utils.findRequiredViewAsType(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        fragment.mImageShadow = Utils.findRequiredViewAsType(view, R.id.image_shadow, "field 'mImageShadow'", ImageView.class);
    }

    /**
     * Subclasses that override this must call super.unbind so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        LyAlertWarnDetailFragment fragment = this.fragment;
        // A second unbind on the same binding stops here with IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulling each field drops the fragment's references to the destroyed view hierarchy; any
        // view access after onDestroyView then sees null.
        fragment.mNestedScrollView = null;
        fragment.ivAlertWarnIcon = null;
        fragment.tvAlertWarnDetailTitle = null;
        fragment.tvAlertWarnDetailContent = null;
        fragment.llAlertWarnDetailLayout = null;
        fragment.tvAlertWarnDetailSource = null;
        fragment.tvAlertWarnReleaseTime = null;
        fragment.guideRecyclerview = null;
        fragment.gradeRecyclerview = null;
        fragment.llGuide = null;
        fragment.llContent = null;
        fragment.llOverdue = null;
        fragment.alertWarnOverdueIc = null;
        fragment.alertWarnOverdueTv = null;
        fragment.llGrade = null;
        fragment.mImageShadow = null;
    }
}
