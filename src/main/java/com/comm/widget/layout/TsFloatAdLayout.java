package com.comm.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame on the right edge of a page that holds its floating ad. */
public class TsFloatAdLayout extends FrameLayout {
    public TsFloatAdLayout(Context context) {
        super(context);
    }

    public TsFloatAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
