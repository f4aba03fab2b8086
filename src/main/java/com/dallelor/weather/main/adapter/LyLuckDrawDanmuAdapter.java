/*
 * Shows each string of the lucky-draw danmu list in `text1` of a single-layout `BaseQuickAdapter`.
 */
package com.dallelor.weather.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyberia.sky.R;

public class LyLuckDrawDanmuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LyLuckDrawDanmuAdapter( ) {
        super(R.layout.ly_item_luck_draw_danmu);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Concatenating with "" turns a null item into the text "null".
        helper.setText(R.id.text1, item + "");
    }
}
