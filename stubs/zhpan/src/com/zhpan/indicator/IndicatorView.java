// Stand-in for ViewPagerIndicator (com.zhpan.indicator): a row of rounded sliders, the current page's wider and in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {

    private IndicatorOptions options = new IndicatorOptions();
    private int currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * This stub ignores both scroll offsets, so the checked slider jumps from page to page, while
     * the library moves it during the swipe according to the slide mode.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int page = options.pageSize > 0 ? position % options.pageSize : position;
        if (page != currentPosition) {
            currentPosition = page;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = options.pageSize;
        int width = n <= 0 ? 0 : (n - 1) * (options.normalSliderWidth + options.sliderGap) + Math.max(options.normalSliderWidth, options.checkedSliderWidth);
        setMeasuredDimension(width, options.sliderHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float radius = options.sliderHeight / 2f;
        for (int i = 0; i < options.pageSize; i++) {
            boolean checked = i == currentPosition;
            int w = checked ? options.checkedSliderWidth : options.normalSliderWidth;
            paint.setColor(checked ? options.checkedSliderColor : options.normalSliderColor);
            rect.set(x, 0, x + w, options.sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + options.sliderGap;
        }
    }
}
