/*
 * Connects the 4x1 settings fragment's view fields to an inflated layout and sends three clicks to
 * its onViewClicked. The constructor looks up each view by id and fails if one is missing or has
 * the wrong type. It keeps the three clickable views so unbind can detach their listeners. unbind
 * nulls the fragment's view fields and may run only once.
 */
package com.dallelor.main.modules.desktoptools.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyAppWidget4X1SetFragment_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a second unbind call is detected.
     */
    public LyAppWidget4X1SetFragment fragment;

    public View dealOneView;
    public View dealTwoView;
    public View addWidgetView;

    @UiThread
    public LyAppWidget4X1SetFragment_ViewBinding(final LyAppWidget4X1SetFragment target, View source) {
        this.fragment = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view has another type.
        target.ivShili01 = Utils.findRequiredViewAsType(source, R.id.iv_shili01, "field 'ivShili01'", ImageView.class);
        target.effectRl = Utils.findRequiredViewAsType(source, R.id.effect_rl, "field 'effectRl'", RelativeLayout.class);
        target.currentProgress = Utils.findRequiredViewAsType(source, R.id.current_progress, "field 'currentProgress'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        // Each clickable view is found once and then cast, so the same lookup serves both the
        // field and its click listener.
        view = Utils.findRequiredView(source, R.id.deal_one, "field 'dealOne' and method 'onViewClicked'");
        target.dealOne = Utils.castView(view, R.id.deal_one, "field 'dealOne'", RelativeLayout.class);
        dealOneView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked,
        // in addition to the fragment's own ClickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deal_two, "field 'dealTwo' and method 'onViewClicked'");
        target.dealTwo = Utils.castView(view, R.id.deal_two, "field 'dealTwo'", RelativeLayout.class);
        dealTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_widget, "field 'addWidgetTv' and method 'onViewClicked'");
        target.addWidgetTv = Utils.castView(view, R.id.tv_add_widget, "field 'addWidgetTv'", TextView.class);
        addWidgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds this field null and throws IllegalStateException.
        LyAppWidget4X1SetFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.ivShili01 = null;
            target.effectRl = null;
            target.currentProgress = null;
            target.seekBar = null;
            target.contentLl = null;
            target.dealOne = null;
            target.dealTwo = null;
            target.addWidgetTv = null;

            // Clearing the listeners stops the views from holding the fragment through their click
            // callbacks.
            this.dealOneView.setOnClickListener(null);
            this.dealOneView = null;
            this.dealTwoView.setOnClickListener(null);
            this.dealTwoView = null;
            this.addWidgetView.setOnClickListener(null);
            this.addWidgetView = null;
        }
    }
}
