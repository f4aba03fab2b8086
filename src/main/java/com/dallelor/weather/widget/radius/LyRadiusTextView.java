package com.dallelor.weather.widget.radius;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded solid background; its delegate sets the background colour. As an AQI
 * chip it shows the grade of an AQI value on the grade's colour.
 */
public class LyRadiusTextView extends AppCompatTextView {
    private static final String[] GRADES = {"优", "良", "轻度", "中度", "重度", "严重"};
    private static final int[] COLORS = {0xFF62C54A, 0xFFF5B900, 0xFFFF8A00, 0xFFF24B4B, 0xFFA44AD1, 0xFF8A2D3B};

    private final Delegate delegate = new Delegate();

    public LyRadiusTextView(Context context) {
        this(context, null);
    }

    public LyRadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate.background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        setBackground(delegate.background);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setAirQualityGrade(double aqi) {
        int level = aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
        setText(GRADES[level]);
        delegate.setBackgroundColor(COLORS[level]);
    }

    /** As setAirQualityGrade(aqi); with showValue the AQI number comes before the grade. */
    public void setAirQualityGrade(double aqi, boolean showValue) {
        setAirQualityGrade(aqi);
        if (showValue) setText((int) aqi + " " + getText());
    }

    /** The background of the view. */
    public static class Delegate {
        final GradientDrawable background = new GradientDrawable();

        /** Sets the background colour. */
        public void setBackgroundColor(int color) {
            background.setColor(color);
        }
    }
}
