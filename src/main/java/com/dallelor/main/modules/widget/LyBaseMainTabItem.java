/*
 * Gives every main-screen tab a title for getTitle and an 8 dp red dot in its top end corner,
 * hidden until showRedDot. Subclasses add their own content and decide how being checked looks.
 */
package com.dallelor.main.modules.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of the main screen with a title and a red dot that marks something new on its page.
 */
public abstract class LyBaseMainTabItem extends BaseTabItem {
    private final View redDot;
    protected String title = "";

    public LyBaseMainTabItem(Context context) {
        super(context);
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        // 8 dp converted to pixels: on a screen of density 3 the dot is 24 px square.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        redDot.setVisibility(GONE);
        addView(redDot, lp);
    }

    public String getTitle() {
        return title;
    }

    public void showRedDot() {
        redDot.setVisibility(VISIBLE);
        // Keeps the dot drawn above any content added after it.
        redDot.bringToFront();
    }

    public void clearRedDot() {
        redDot.setVisibility(GONE);
    }

    public abstract void setChecked(boolean checked);
}
