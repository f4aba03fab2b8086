/*
 * Both constructors reach the two-argument one, which applies TsFontHelper's Medium weather font
 * after the view is built, so views from XML and from code get the same font.
 */
package com.dallelor.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrilor.libary.font.TsFontHelper;

/** A text view in the app's weather number font. */
public class LyFontTextView extends AppCompatTextView {
    public LyFontTextView(Context context) {
        this(context, null);
    }

    public LyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TsFontHelper.setTypeface(this, TsFontHelper.WeatherFont.Medium);
    }
}
