/*
 * A single-line text view that scrolls overflowing text as a marquee forever, without needing real
 * focus.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LyMarqueeTextView extends AppCompatTextView {

    public LyMarqueeTextView(Context context) {
        this(context, null);
    }

    public LyMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarqueeAttrs();
    }

    public LyMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarqueeAttrs();
    }

    private void initMarqueeAttrs() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Always true, because TextView runs a marquee only while focused; this keeps it scrolling
     * even when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Left empty so focus changes never reach TextView's handler, which could stop or restart the
     * marquee.
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
