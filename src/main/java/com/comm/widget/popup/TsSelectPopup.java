/*
 * Builds a plain drop-down list inside a PopupWindow, with one text row per title, and reports a
 * tapped row's title and index to the listener. Every row is created in the constructor, so the
 * titles and the selected index are fixed once the popup exists. setShowPopupWindow only shows the
 * window under the anchor.
 */
package com.comm.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import unnamed.OnTabSelectListener;

/** A pop-up list of tab names below an anchor; the current one is selected and a tap picks a tab. */
public class TsSelectPopup extends PopupWindow {
    public TsSelectPopup(Context context, List<String> titles, int current, OnTabSelectListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Converts 12 dp to pixels for all four sides of each row, e.g. a density of 3 gives 36
        // px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < titles.size(); i++) {
            TextView item = new TextView(context);
            item.setPadding(padding, padding, padding, padding);
            item.setText(titles.get(i));
            // Only the row whose index equals current is selected; a current of -1 or one past the
            // end selects none.
            item.setSelected(i == current);
            // The loop index is copied into a final local so the click lambda can capture it.
            final int position = i;
            item.setOnClickListener(v -> {
                // The popup is closed before the callback runs, and a null listener only closes
                // it.
                dismiss();
                if (listener != null) listener.onTabSelected(titles.get(position), position);
            });
            list.addView(item);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background lets outside touches and focus work, so a tap outside the list or
        // the back key closes the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setShowPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
