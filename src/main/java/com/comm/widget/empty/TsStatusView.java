/*
 * Stacks three centred children in a FrameLayout: a Lottie view with id R.id.view_lottie, an
 * empty-state text and an error text. The private show method sets the visibility of all three, so
 * at most one is visible at a time, and all start hidden. Click handlers for the empty and error
 * texts come from a StatusViewConfig, whose two listeners are read when setStatusConfig is called.
 */
package com.comm.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyberia.sky.R;

import unnamed.StatusViewConfig;

/**
 * Shows one of three states over a page: loading (the Lottie view R.id.view_lottie, played by the
 * page), empty (no data) or error (retry on click).
 */
public class TsStatusView extends FrameLayout {
    private final LottieAnimationView loadingView;
    private final TextView emptyView;
    private final TextView errorView;

    public TsStatusView(Context context) {
        this(context, null);
    }

    public TsStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TsStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new LottieAnimationView(context);
        // The fixed id lets other code find this Lottie view through R.id.view_lottie.
        loadingView.setId(R.id.view_lottie);
        emptyView = new TextView(context);
        emptyView.setText(R.string.framework_status_empty);
        errorView = new TextView(context);
        errorView.setText(R.string.framework_status_error);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loadingView, center);
        // Each child gets its own copy of the centred params, so every view holds a separate
        // LayoutParams instance.
        addView(emptyView, new LayoutParams(center));
        addView(errorView, new LayoutParams(center));
        show(null);
    }

    public void setStatusConfig(StatusViewConfig config) {
        // A null config clears both click handlers. The listeners are read now, so changing the
        // config's fields later does not change the views.
        emptyView.setOnClickListener(config == null ? null : config.onEmptyRetryClickListener);
        errorView.setOnClickListener(config == null ? null : config.onErrorRetryClickListener);
    }

    public void config(StatusViewConfig config) {
        setStatusConfig(config);
    }

    /** Hides whichever state is shown. */
    public void setCurViewGone() {
        show(null);
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void hideLoadingView() {
        // Hides only the loading view and leaves the empty and error views as they are.
        loadingView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showErrorView() {
        show(errorView);
    }

    private void show(View shown) {
        // Passing null, as the constructor and setCurViewGone do, hides all three.
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    }
}
