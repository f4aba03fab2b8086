package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame drawn raised over its background (elevation as its shadow). */
public class TsShadowLayout extends FrameLayout {
    public TsShadowLayout(Context context) {
        this(context, null);
    }

    public TsShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(getResources().getDisplayMetrics().density * 4);
    }
}
