/*
 * Draws a banner indicator as a row of dots, with the current dot larger and brighter, using
 * BaseIndicator's shared config. The constructor writes dot sizes and colours into config.
 * onMeasure derives the radii, centerY and the view size from config, and onDraw lays the dots out
 * left to right with the same widths and spacing, so the two methods need matching arithmetic.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.cyberia.sky.R;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

import unnamed.ScreenUtils;

public class LyRoundCircleIndicator extends BaseIndicator {

    public int normalRadius, selectedRadius;
    public int centerY;

    public LyRoundCircleIndicator(Context context) {
        this(context, null);
    }

    public LyRoundCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyRoundCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the radii below, because they are halved from the widths it sets;
        // integer division drops an odd pixel.
        applyConfig(config);
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
    }

    public final void applyConfig(IndicatorConfig config) {
        config.setNormalWidth(ScreenUtils.dpToPx(getContext(), 4.0F));
        config.setNormalColor(ContextCompat.getColor(getContext(), R.color.white_30));
        config.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
        config.setSelectedWidth(ScreenUtils.dpToPx(getContext(), 6.0F));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // With one dot or none, nothing is drawn, and onMeasure keeps the size chosen by super.
        if (count <= 1) return;

        float x = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float radius = config.getCurrentPosition() == i ? selectedRadius : normalRadius;
            // With the sizes from the onMeasure example and the first dot selected, the centres
            // fall at x 6, 26 and 44, so the last dot ends at the measured 48.
            canvas.drawCircle(x + radius, centerY, radius, mPaint);
            x += width + config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) return;

        normalRadius = config.getNormalWidth() / 2;

        selectedRadius = config.getSelectedWidth() / 2;
        centerY = Math.max(selectedRadius, normalRadius);

        // Example: 3 dots, with widths of 8 px normal and 12 px selected and a 10 px space, give 2
        // times 10 plus 12 plus 2 times 8, which is 48 px wide and 12 px tall, with centerY 6.
        int width = (count - 1) * config.getIndicatorSpace() + config.getSelectedWidth() + config.getNormalWidth() * (count - 1);
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(width, height);
    }
}
