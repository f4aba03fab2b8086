/*
 * A ViewPager whose own swiping is off by default: while scrollable is false it neither intercepts
 * nor consumes touches. setScrollable(true) restores normal paging, and any exception from the
 * stock handlers is printed and reported as not handled. It also treats nested pagers as
 * scrollable and reports itself as never horizontally scrollable.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class LyCustomViewPager extends ViewPager
{
    public LyCustomViewPager(@NonNull Context context) {
        super(context);
    }

    public LyCustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        
        // A nested ViewPager counts as scrollable, so during a drag this pager leaves the gesture
        // to the inner one.
        if (v != this && v instanceof ViewPager)
        {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean canScrollHorizontally(int direction)
    {
        // Always false, so a parent asking whether this view can scroll sideways never yields a
        // drag to it.
        return false;
    }


    private boolean scrollable = false;

    /**
     * 设置可以滚动
     *
     * @param enabled
     */
    public void setScrollable(boolean enabled)
    {
        this.scrollable = enabled;
    }


    /**
     * 实现屏蔽掉内部滚动事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (scrollable)
        {
            try{
                return super.onInterceptTouchEvent(ev);
            }
            catch (Exception e){
                e.printStackTrace();
                return false;
            }

        }
        // Reached only when scrollable is false, so this always returns false.
        return scrollable;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (scrollable)
        {
            try{
                return super.onTouchEvent(ev);
            }
            catch (Exception e){
                e.printStackTrace();
                return false;
            }

        }
        return scrollable;
    }


}
