/*
 * Lays out a 24 dp icon above 11 sp text in a centred vertical box. setChecked swaps the text
 * between the stored default and checked colours, marks the icon selected and, once
 * enableSelectScale has been called, scales the icon. Both colours start at 0, so they must be set
 * before the first setChecked.
 */
package com.dallelor.main.modules.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An ordinary bottom tab: icon over title; the title takes the checked colour, and the tab may grow
 * a little when selected.
 */
public class LyBottomTab extends LyBaseMainTabItem {
    private final ImageView icon;
    private final TextView text;
    private int defaultColor;
    private int checkedColor;
    private boolean selectScale;

    public LyBottomTab(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.addView(icon, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setTextSize(11);
        box.addView(text);
        // Index 0 puts the box beneath the red dot added by the base class, so the dot stays
        // visible.
        addView(box, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initTab(int checkedImgId, String animationName, String title) {
        // Same as initAnimatedTab with no default animation name.
        initAnimatedTab(checkedImgId, animationName, null, title);
    }

    public void initAnimatedTab(int checkedImgId, String selectAnimationName, String defaultAnimationName, String title) {
        // Stored in the base field so that getTitle returns it.
        this.title = title;
        icon.setImageResource(checkedImgId);
        text.setText(title);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        text.setTextColor(color);
    }

    public void setTextCheckedColor(int color) {
        // Only stored here; the colour shows on the next setChecked(true).
        checkedColor = color;
    }

    public void enableSelectScale() {
        selectScale = true;
    }

    @Override
    public void setChecked(boolean checked) {
        text.setTextColor(checked ? checkedColor : defaultColor);
        icon.setSelected(checked);
        if (selectScale) {
            // Scaling does not change the layout size: a 24 dp icon is drawn about 27.6 dp wide
            // when checked.
            float scale = checked ? 1.15f : 1f;
            icon.setScaleX(scale);
            icon.setScaleY(scale);
        }
    }
}
