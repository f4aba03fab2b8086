/*
 * A RecyclerView that logs each stage of touch handling (dispatch, interception and handling) at
 * warning level under the "dkk" tag. It then defers to the stock behaviour unchanged, so touch
 * routing can be traced in logcat.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LyCustomRecyclerView extends RecyclerView
{


    public LyCustomRecyclerView(@NonNull Context context)
    {
        super(context);
    }

    public LyCustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LyCustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private float xLast;

    private float yLast;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Logged for every event before any child or this view sees it, so the count of these
        // lines matches the events delivered.
        Log.w("dkk","CustomRecyclerView dispatchTouchEvent");

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Logged only for events the parent passes down while this list has not yet taken over the
        // gesture.
        Log.w("dkk","CustomRecyclerView onInterceptTouchEvent");
        return super.onInterceptTouchEvent(e);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Log.w("dkk","CustomRecyclerView onTouchEvent");
        return super.onTouchEvent(e);
    }
}
