/*
 * Base class for item views that inflate their own layout into themselves and bind their child
 * views in every constructor. Subclasses supply the layout through getLayoutId and fill it with
 * data through bindData.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class LyBaseItemView extends RelativeLayout{
    public Context context = null;
    public final String className = this.getClass().getSimpleName();
    public LyBaseItemView(Context context) {
        super(context);
        initView(context);
    }

    public LyBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LyBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This runs inside the base constructor, so getLayoutId and the view binding both run before a
     * subclass's own field initializers. A bound subclass field declared with an initializer such
     * as "= null" would therefore wipe out its binding.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this);
    }

    public abstract int getLayoutId();
    public abstract <T> void bindData(T data);
}
