package com.comm.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/** A one-line title that scrolls when too long; a located place gets the location mark. */
public class TsMarqueeView extends AppCompatTextView {
    public TsMarqueeView(Context context) {
        this(context, null);
    }

    public TsMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setContent(String content, boolean isLocation) {
        setText(content);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, isLocation ? com.cyberia.sky.R.mipmap.ts_comm_title_location_black : 0, 0);
    }

    public void setTextColorRes(int colorRes, boolean bold) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
        getPaint().setFakeBoldText(bold);
    }

    /** Dark text on a light title (selected), else white, as HomeMarqueeView does. */
    public void setSelectColor(boolean isSelect) {
        setTextColor(ContextCompat.getColor(getContext(), isSelect ? com.cyberia.sky.R.color.color_black_a80 : com.cyberia.sky.R.color.widget_white));
    }

    public void setContentGravity(int gravity) {
        setGravity(gravity);
    }
}
