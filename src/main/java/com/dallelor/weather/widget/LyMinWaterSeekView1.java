package com.dallelor.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The timeline of the typhoon track: one step per track point. */
public class LyMinWaterSeekView1 extends SeekBar {
    public LyMinWaterSeekView1(Context context) {
        super(context);
    }

    public LyMinWaterSeekView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
