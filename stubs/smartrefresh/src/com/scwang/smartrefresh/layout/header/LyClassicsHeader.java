// Stand-in for the app's SmartRefresh 1.x header LyClassicsHeader: the classic header of the served SmartRefresh 2.x.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LyClassicsHeader extends ClassicsHeader {
    private boolean needSuccessLogo = true;

    public LyClassicsHeader(Context context) {
        super(context);
    }

    public LyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour (resource) of the header's text. */
    public LyClassicsHeader setTitleColor(int colorRes) {
        mTitleText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** Colour (resource) of the arrow and the turning progress mark. */
    public LyClassicsHeader setDotColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mArrowDrawable.setColor(color);
        mProgressDrawable.setColor(color);
        return this;
    }

    /** Whether a mark stays beside the "done" text when a refresh ends. */
    public LyClassicsHeader setIsNeedSuccessLogo(boolean need) {
        needSuccessLogo = need;
        return this;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        int delay = super.onFinish(layout, success);
        if (!needSuccessLogo) {
            mArrowView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.GONE);
        }
        return delay;
    }
}
