/*
 * Looks up the views of the air-quality top card from a source view and stores them in the
 * holder's fields. It also sends clicks from the question view and the six air-target views to the
 * holder's onViewClicked. The constructor fills the holder and keeps its own references to the
 * seven clickable views. unbind later nulls the holder's fields and detaches those listeners.
 * unbind works once only, because it clears the shared target reference that it tests on entry.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.sky.R;
import com.dallelor.weather.widget.LyFontTextView;
import com.dallelor.weather.widget.chart.LyNewAirQualityProgressView;
import com.dallelor.weather.widget.radius.LyRadiusTextView;

public class LyAirQualityTopItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public LyAirQualityTopItemHolder target;
    /**
     * Kept so that unbind can remove the click listener after it has already nulled the holder's
     * mAqiQuestion, which points to the same view.
     */
    public View viewAqiQuestion;
    /**
     * The six air-target views have no field in the holder, so these references are unbind's only
     * way to reach them and detach their listeners.
     */
    public View viewAirTarget0;
    public View viewAirTarget1;
    public View viewAirTarget2;
    public View viewAirTarget3;
    public View viewAirTarget4;
    public View viewAirTarget5;

    /**
     * Must run on the UI thread. If any id below is missing from source, or a typed lookup finds a
     * view of another class, the call throws. Its message is built from the quoted description
     * string, so every id here must exist in the inflated layout.
     */
    @UiThread
    public LyAirQualityTopItemHolder_ViewBinding(final LyAirQualityTopItemHolder target, View source) {
        this.target = target;
        // Plain fields use findRequiredViewAsType, but every clickable view goes through
        // findRequiredView, because a listener is set on the result at once.
        target.tvAqiNumber = Utils.findRequiredViewAsType(source, R.id.tv_aqi_number, "field 'tvAqiNumber'", LyFontTextView.class);
        target.tvKongqiGrade = Utils.findRequiredViewAsType(source, R.id.tv_kongqi_grade, "field 'tvKongqiGrade'", TextView.class);
        target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
        target.mAirQualityProgressView = Utils.findRequiredViewAsType(source, R.id.view_air_air_quality_progress, "field 'mAirQualityProgressView'", LyNewAirQualityProgressView.class);
        target.llAqiDetail = Utils.findRequiredViewAsType(source, R.id.ll_aqi_detail, "field 'llAqiDetail'", ConstraintLayout.class);
        // One lookup serves both as the mAqiQuestion field and as a click target, so the error
        // description names both.
        View view = Utils.findRequiredView(source, R.id.aqi_question, "field 'mAqiQuestion' and method 'onViewClicked'");
        target.mAqiQuestion = Utils.castView(view, R.id.aqi_question, "field 'mAqiQuestion'", TextView.class);
        this.viewAqiQuestion = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes before the main
        // looper has run again after the last handled debounced click. A quick double tap
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTextNoDataBottom = Utils.findRequiredViewAsType(source, R.id.text_no_data_bottom, "field 'mTextNoDataBottom'", TextView.class);
        target.mTextNoDataTop = Utils.findRequiredViewAsType(source, R.id.text_no_data_top, "field 'mTextNoDataTop'", TextView.class);
        target.airPropose = Utils.findRequiredViewAsType(source, R.id.air_propose, "field 'airPropose'", TextView.class);
        target.tvValue0 = Utils.findRequiredViewAsType(source, R.id.tv_value0, "field 'tvValue0'", TextView.class);
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
        target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
        target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
        target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
        target.viewBottomValue0 = Utils.findRequiredViewAsType(source, R.id.view_bottom_value0, "field 'viewBottomValue0'", LyRadiusTextView.class);
        target.viewBottomValue1 = Utils.findRequiredViewAsType(source, R.id.view_bottom_value1, "field 'viewBottomValue1'", LyRadiusTextView.class);
        target.viewBottomValue2 = Utils.findRequiredViewAsType(source, R.id.view_bottom_value2, "field 'viewBottomValue2'", LyRadiusTextView.class);
        target.viewBottomValue3 = Utils.findRequiredViewAsType(source, R.id.view_bottom_value3, "field 'viewBottomValue3'", LyRadiusTextView.class);
        target.viewBottomValue4 = Utils.findRequiredViewAsType(source, R.id.view_bottom_value4, "field 'viewBottomValue4'", LyRadiusTextView.class);
        target.viewBottomValue5 = Utils.findRequiredViewAsType(source, R.id.view_bottom_value5, "field 'viewBottomValue5'", LyRadiusTextView.class);
        // All six air targets and the question view call the same onViewClicked, so the holder has
        // to tell them apart by the View argument, for example by its id.
        View airTarget0 = Utils.findRequiredView(source, R.id.air_target0, "method 'onViewClicked'");
        this.viewAirTarget0 = airTarget0;
        airTarget0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View airTarget1 = Utils.findRequiredView(source, R.id.air_target1, "method 'onViewClicked'");
        this.viewAirTarget1 = airTarget1;
        airTarget1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View airTarget2 = Utils.findRequiredView(source, R.id.air_target2, "method 'onViewClicked'");
        this.viewAirTarget2 = airTarget2;
        airTarget2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View airTarget3 = Utils.findRequiredView(source, R.id.air_target3, "method 'onViewClicked'");
        this.viewAirTarget3 = airTarget3;
        airTarget3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View airTarget4 = Utils.findRequiredView(source, R.id.air_target4, "method 'onViewClicked'");
        this.viewAirTarget4 = airTarget4;
        airTarget4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View airTarget5 = Utils.findRequiredView(source, R.id.air_target5, "method 'onViewClicked'");
        this.viewAirTarget5 = airTarget5;
        airTarget5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy because the field is cleared before the view references are
        // released.
        LyAirQualityTopItemHolder target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvAqiNumber = null;
        target.tvKongqiGrade = null;
        target.tvFabuTime = null;
        target.mAirQualityProgressView = null;
        target.llAqiDetail = null;
        target.mAqiQuestion = null;
        target.mTextNoDataBottom = null;
        target.mTextNoDataTop = null;
        target.airPropose = null;
        target.tvValue0 = null;
        target.tvValue1 = null;
        target.tvValue2 = null;
        target.tvValue3 = null;
        target.tvValue4 = null;
        target.tvValue5 = null;
        target.viewBottomValue0 = null;
        target.viewBottomValue1 = null;
        target.viewBottomValue2 = null;
        target.viewBottomValue3 = null;
        target.viewBottomValue4 = null;
        target.viewBottomValue5 = null;
        // Each anonymous listener captures the final target parameter. Removing it from the view
        // stops the view from keeping the holder reachable after unbind.
        this.viewAqiQuestion.setOnClickListener(null);
        this.viewAqiQuestion = null;
        this.viewAirTarget0.setOnClickListener(null);
        this.viewAirTarget0 = null;
        this.viewAirTarget1.setOnClickListener(null);
        this.viewAirTarget1 = null;
        this.viewAirTarget2.setOnClickListener(null);
        this.viewAirTarget2 = null;
        this.viewAirTarget3.setOnClickListener(null);
        this.viewAirTarget3 = null;
        this.viewAirTarget4.setOnClickListener(null);
        this.viewAirTarget4 = null;
        this.viewAirTarget5.setOnClickListener(null);
        this.viewAirTarget5 = null;
    }
}
