/*
 * setValue stores the value and invalidates. onDraw then draws a full background half-ring, and
 * over it a coloured half-ring whose length follows the value.
 */
package com.dallelor.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An arc from 0 to 500 whose sweep shows the current AQI. */
public class LyNewAirQualityProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long value;

    public LyNewAirQualityProgressView(Context context) {
        this(context, null);
    }

    public LyNewAirQualityProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 8);
    }

    public void setValue(long value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The box is twice the view's height and inset by half the stroke, so the top half of its
        // oval fills the view and the stroke is not clipped.
        rect.set(half, half, getWidth() - half, getHeight() * 2 - half);
        paint.setColor(0x22000000);
        canvas.drawArc(rect, 180, 180, false, paint);
        paint.setColor(value <= 50 ? 0xFF62C54A : value <= 100 ? 0xFFF5B900 : value <= 150 ? 0xFFFF8A00 : value <= 200 ? 0xFFF24B4B : 0xFFA44AD1);
        // Values above 500 are capped at a full half-ring. For example, 125 sweeps 180 × 125 / 500
        // = 45 degrees from the left end.
        canvas.drawArc(rect, 180, 180f * Math.min(value, 500) / 500f, false, paint);
    }
}
