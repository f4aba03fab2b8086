/*
 * A main-screen tab with a 40 dp icon over 11 sp text, set directly by setTabIcon and setTitle.
 * Checking only toggles the icon's selected state, so the title keeps one colour.
 */
package com.dallelor.main.modules.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The raised centre tab of the main screen (the luck draw): a big icon with its title.
 */
public class LyCenterBottomTab extends LyBaseMainTabItem {
    private final ImageView icon;
    private final TextView text;

    public LyCenterBottomTab(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        box.addView(icon, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setTextSize(11);
        box.addView(text);
        // At index 0 the box sits under the red dot added by the base class.
        addView(box, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTitle(String title) {
        // Also stored in the base field, which getTitle returns.
        this.title = title;
        text.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        icon.setSelected(checked);
    }
}
