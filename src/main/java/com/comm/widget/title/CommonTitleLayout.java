/*
 * Builds a title bar entirely in code as one RelativeLayout with four children: a back icon, a
 * centred title, an optional right-hand text and a small red dot tied to that text. Most setters
 * change a single child and return this so calls can be chained, and several are plain aliases of
 * another setter. A tap on the back icon goes to the listener from setSpecialLeftFinish when one
 * is set, and otherwise finishes the hosting Activity. setNewsTitleVisible stores the title it
 * replaces in newsTitleShown so that it can be put back later.
 */
package com.comm.widget.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyberia.sky.R;

/**
 * A screen's title bar: a back icon on the left (finishes the activity unless a special handler is
 * set), a centred title, and an optional text on the right with an unread dot.
 */
public class CommonTitleLayout extends RelativeLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final TextView rightView;
    private final View redDotView;
    /**
     * Null means the back icon uses its default behaviour of finishing the Activity.
     */
    private OnLeftFinishListener leftFinishListener;
    /**
     * Non-null only while the news title is showing, and holds the title text that it replaced.
     */
    private CharSequence newsTitleShown;

    public interface OnLeftFinishListener {
        void onLeftFinish();
    }

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 44 dp is both the back icon's square size and the bar's minimum height, e.g. 121 px at a
        // density of 2.75.
        int size = (int) (44 * density);
        backView = new ImageView(context);
        backView.setId(View.generateViewId());
        backView.setImageResource(R.mipmap.ts_common_icon_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        // The listener is read at tap time, so setSpecialLeftFinish can be called after
        // construction. With no listener and a context that is not an Activity, a tap does
        // nothing.
        backView.setOnClickListener(v -> {
            if (leftFinishListener != null) {
                leftFinishListener.onLeftFinish();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        // rightView needs an id because the red dot's ALIGN_TOP and ALIGN_END rules refer to it.
        rightView.setId(View.generateViewId());
        rightView.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        // The right text stays hidden until setRightText is given non-empty text.
        rightView.setVisibility(View.GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        redDotView = new View(context);
        redDotView.setBackgroundColor(Color.RED);
        redDotView.setVisibility(View.GONE);
        int dot = (int) (6 * density);
        LayoutParams dotParams = new LayoutParams(dot, dot);
        // The dot's top and end edges line up with those of the right text, so it sits over that
        // text's corner, inside its 16 dp padding.
        dotParams.addRule(ALIGN_TOP, rightView.getId());
        dotParams.addRule(ALIGN_END, rightView.getId());
        addView(redDotView, dotParams);
        // Keeps the bar at least as tall as the back icon's area even when its content is shorter.
        setMinimumHeight(size);
    }

    public ImageView getBackImageView() {
        return backView;
    }

    public TextView getRightTv() {
        return rightView;
    }

    public CommonTitleLayout setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CommonTitleLayout setTitleText(String title) {
        return setTitle(title);
    }

    public CommonTitleLayout setMiddleTitle(String title) {
        return setTitle(title);
    }

    public CommonTitleLayout setTitleColor(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setMiddleTitleColor(int colorRes) {
        return setTitleColor(colorRes);
    }

    public CommonTitleLayout setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setBackgroundColorRes(int colorRes) {
        return setBgColor(colorRes);
    }

    public CommonTitleLayout setBackColor(int colorRes) {
        // The colour is applied as a colour filter, which setDefaultStyle clears again.
        backView.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setLeftIconColor(int colorRes) {
        return setBackColor(colorRes);
    }

    public CommonTitleLayout setIconColor(int colorRes) {
        return setBackColor(colorRes);
    }

    public CommonTitleLayout showBackIcon() {
        backView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTitleLayout setBackVisible(boolean visible) {
        backView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Dark title and back icon on a transparent bar. */
    public CommonTitleLayout setDefaultStyle() {
        // Resets any colour given through setTitleColor back to black.
        titleView.setTextColor(Color.BLACK);
        backView.clearColorFilter();
        setBackgroundColor(Color.TRANSPARENT);
        return this;
    }

    public CommonTitleLayout setRightText(String text) {
        rightView.setText(text);
        // Null or empty text hides the right view. The red dot is shown or hidden separately by
        // showRightRedDot.
        rightView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonTitleLayout setRightTextColor(int colorRes) {
        rightView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setRightTextSize(int sizeSp) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** Shows or hides the unread dot beside the right text. */
    public CommonTitleLayout showRightRedDot(boolean show) {
        redDotView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonTitleLayout setTitleSize(float sizeSp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** While a page's news list is at the top, the bar names the news instead of the page (the page title comes back after). */
    public CommonTitleLayout setNewsTitleVisible(boolean visible) {
        // A second call with true does nothing, so the saved title is never replaced by the news
        // title. For example, "Home" with true saves "Home" and shows the news string; a later
        // false restores "Home" and clears the saved value. Any setTitle made while the news title
        // shows is lost on restore.
        if (visible && newsTitleShown == null) {
            newsTitleShown = titleView.getText();
            titleView.setText(R.string.ly_life_news_title);
        } else if (!visible && newsTitleShown != null) {
            titleView.setText(newsTitleShown);
            newsTitleShown = null;
        }
        return this;
    }

    public CommonTitleLayout setSpecialLeftFinish(OnLeftFinishListener listener) {
        leftFinishListener = listener;
        return this;
    }

    /** Ends a chain of settings; they take effect as they are set. */
    public void apply() {
        // Only requests a layout, because every setter has already changed its view.
        requestLayout();
    }
}
