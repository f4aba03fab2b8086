// Stand-in for ViewPagerIndicator (com.zhpan.indicator): the look of an IndicatorView (sizes, colours, gap, page count).
package com.zhpan.indicator.option;

public class IndicatorOptions {
    /**
     * Only stored here: this stub always draws round rectangles, while the library draws circles,
     * dashes or round rectangles according to the style.
     */
    public int indicatorStyle;
    public int slideMode;
    public int pageSize;
    public int normalSliderWidth;
    public int checkedSliderWidth;
    public int sliderHeight;
    public int sliderGap;
    public int normalSliderColor;
    public int checkedSliderColor;

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSliderWidth(int normalSliderWidth, int checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
    }

    public void setSliderColor(int normalSliderColor, int checkedSliderColor) {
        this.normalSliderColor = normalSliderColor;
        this.checkedSliderColor = checkedSliderColor;
    }
}
