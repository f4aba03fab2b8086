/*
 * Settles touch conflicts between this pager and a scrolling parent, and reports window lifecycle
 * events to an optional ViewStatusListener. dispatchTouchEvent passes each event to the listener
 * and then decides, per move, whether the parent may intercept, based on the dominant direction
 * and whether this pager can still scroll that way. The attach callbacks record the state in
 * viewStatus, so a listener set later still learns whether the view is already attached or
 * detached.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.ViewStatusListener;

/**
 * 资讯 嵌套过度滑动 会有事件分发冲突
 */
public class LyNewsViewPager extends ViewPager {

    public enum ViewStatus {
        INIT,
        ATTACHED,// view onAttachToWindow 之后
        DETACHED
    }

    /**
     * The touch point recorded on ACTION_DOWN; each ACTION_MOVE measures its distance from here,
     * not from the previous move.
     */
    private int startX;
    private int startY;

    /**
     * Remembers the last attach or detach so that setViewStatusListener can replay it.
     */
    private ViewStatus viewStatus = ViewStatus.INIT;

    private ViewStatusListener viewStatusListener;


    public LyNewsViewPager(@NonNull Context context) {
        this(context, null);
    }


    public LyNewsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //分发到内部View
        if (viewStatusListener != null) {
            viewStatusListener.onDispatchTouchEvent(ev);
        }
        // getAction is compared without masking, so pointer down and up events for extra fingers
        // fall to default.
        switch (ev.getAction()) {
            //按下的时候
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                //按下时候禁止拦截
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // 释放让外部进行拦截
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int disX = Math.abs(moveX - startX);
                int disY = Math.abs(moveY - startY);
                // Ties go to the vertical branch. Example: a start of (300, 400) and a move to
                // (250, 410) give disX 50 and disY 10, so direction is 50. The parent stays
                // blocked only while canScrollHorizontally(50) is true; once the pager cannot move
                // further that way, the parent may take the gesture.
                if (disX > disY) {
                    //横向滑动
                    int direction = startX - moveX;
                    this.getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(direction));
                } else {
                    //纵向滑动
                    //disY>=disX
                    int direction = startY - moveY;
                    this.getParent().requestDisallowInterceptTouchEvent(canScrollVertically(direction));
                }
                break;
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewStatus = ViewStatus.ATTACHED;
        if (viewStatusListener != null) {
            viewStatusListener.onAttachToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewStatus = ViewStatus.DETACHED;
        if (viewStatusListener != null) {
            viewStatusListener.onDetachFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (viewStatusListener != null) {
            viewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (viewStatusListener != null) {
            viewStatusListener.onWindowVisibilityChanged(visibility);
        }
    }

    public void setViewStatusListener(ViewStatusListener l) {
        this.viewStatusListener = l;
        // Only attach and detach are replayed. Focus and visibility changes reach the listener
        // only if they happen after it is set, and passing null stops all forwarding.
        if (viewStatusListener != null) {
            switch (viewStatus) {
                case ATTACHED:
                    viewStatusListener.onAttachToWindow();
                    break;
                case DETACHED:
                    viewStatusListener.onDetachFromWindow();
                    break;
                case INIT:
                default:
                    break;
            }
        }
    }
}
