/*
 * The setters store the values or point colours and invalidate. onDraw splits the width into one
 * equal column per value and puts each point mid-column, at a height scaled between the largest
 * and smallest values. It then joins each point to the one before it.
 */
package com.dallelor.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/** A line through one value per column (e.g. a day's AQI level or air pressure), each point in its own colour. */
public class LySingleLineChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] values = new int[0];
    private int[] colors;

    public LySingleLineChartView(Context context) {
        this(context, null);
    }

    public LySingleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFF3C8CFF);
    }

    public void setTempDay(int[] values) {
        this.values = values == null ? new int[0] : values;
        invalidate();
    }

    public void setTempDay(List<Integer> values) {
        int[] array = new int[values == null ? 0 : values.size()];
        // A null list gives an empty array. A null entry becomes 0, which then counts in the min
        // and max.
        for (int i = 0; i < array.length; i++) array[i] = values.get(i) == null ? 0 : values.get(i);
        setTempDay(array);
    }

    public void setmPointColorDay(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.length == 0) return;
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (int v : values) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        float column = getWidth() / (float) values.length;
        float pad = getResources().getDisplayMetrics().density * 6;
        // The range is at least 1, so equal values never divide by zero. When all values are
        // equal, every point sits at the top padding.
        float range = Math.max(1, max - min);
        float px = 0, py = 0;
        for (int i = 0; i < values.length; i++) {
            float x = column * i + column / 2;
            // The highest value sits pad below the top and the lowest pad above the bottom. With
            // height 100, pad 6, max 30 and min 20, a 25 gives 6 + 88 × 5 / 10 = 50.
            float y = pad + (getHeight() - 2 * pad) * (max - values[i]) / range;
            if (i > 0) canvas.drawLine(px, py, x, y, linePaint);
            // Points without a matching colour take the line colour, and so do all points when no
            // colours are set.
            pointPaint.setColor(colors != null && i < colors.length ? colors[i] : linePaint.getColor());
            canvas.drawCircle(x, y, pad / 2, pointPaint);
            px = x;
            py = y;
        }
    }
}
