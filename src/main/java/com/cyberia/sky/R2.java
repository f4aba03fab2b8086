/*
 * Gives each listed view id a second name in R2.id whose value is the matching R.id field.
 */
package com.cyberia.sky;

/** The ids of R as the constants that ButterKnife's annotations (@BindView, @OnClick) need. */
public final class R2 {
    /**
     * Holds only view ids. Adding a view for annotation use means adding a line here that copies
     * the R.id field of the same name.
     */
    public static final class id {
        public static final int air_fifteen_day_chart = R.id.air_fifteen_day_chart;
        public static final int air_quality_fifteen_forecast_item = R.id.air_quality_fifteen_forecast_item;
        public static final int first_guide_layout = R.id.first_guide_layout;
        public static final int fl_textline_ad = R.id.fl_textline_ad;
        public static final int layout_root = R.id.layout_root;
        public static final int ll_fifteen = R.id.ll_fifteen;
        public static final int ll_fifteen_click_view = R.id.ll_fifteen_click_view;
        public static final int ll_fifteen_day_weather = R.id.ll_fifteen_day_weather;
        public static final int tv_model_title = R.id.tv_model_title;
        public static final int view_air_quality_chart = R.id.view_air_quality_chart;
    }
}
