/*
 * Forwards this layout's window lifecycle and touch stream to one optional ViewStatusListener.
 * Each override runs the framework handling first and then, if a listener is set, calls the
 * matching listener method. Touch is the one exception: it is reported before dispatch.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ViewStatusListener;

/**
 * The container of an ad view; tells its ViewStatusListener when it enters or leaves the window,
 * changes visibility or focus, and when it is touched.
 */
public class TsAdRelativeLayoutContainer extends RelativeLayout {
    /**
     * Null until setViewStatusListener is called, so each callback checks it first. Setting it
     * again replaces the earlier listener.
     */
    private ViewStatusListener mViewStatusListener;

    public TsAdRelativeLayoutContainer(Context context) {
        super(context);
    }

    public TsAdRelativeLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TsAdRelativeLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewStatusListener(ViewStatusListener listener) {
        mViewStatusListener = listener;
    }

    /**
     * A listener set after the view is attached misses this call.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewStatusListener != null) {
            mViewStatusListener.onAttachToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mViewStatusListener != null) {
            mViewStatusListener.onDetachFromWindow();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mViewStatusListener != null) {
            mViewStatusListener.onWindowVisibilityChanged(visibility);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mViewStatusListener != null) {
            mViewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * The listener sees every event before the children do. The result returned is always super's,
     * so the listener only observes the event and cannot consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewStatusListener != null) {
            mViewStatusListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
