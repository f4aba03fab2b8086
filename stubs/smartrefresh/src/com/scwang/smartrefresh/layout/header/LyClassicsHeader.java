// Stand-in for the app's SmartRefresh 1.x header LyClassicsHeader: the classic header of the served SmartRefresh 2.x.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class LyClassicsHeader extends ClassicsHeader {

    public LyClassicsHeader(Context context) {
        super(context);
    }

    public LyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
