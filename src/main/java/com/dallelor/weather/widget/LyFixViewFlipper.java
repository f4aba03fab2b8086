package com.dallelor.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** A flipper that keeps flipping when it is detached and attached again (e.g. in a list). */
public class LyFixViewFlipper extends ViewFlipper {
    public LyFixViewFlipper(Context context) {
        super(context);
    }

    public LyFixViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
