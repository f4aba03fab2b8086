// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the row of tabs, side by side with equal width; a tap selects a tab.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.ItemController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class CustomItemLayout extends LinearLayout implements ItemController {
    private final List<BaseTabItem> items = new ArrayList<>();
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private final List<SimpleTabItemSelectedListener> simpleListeners = new ArrayList<>();
    private int selected = -1;

    public CustomItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setTitle(int index, String title) {
        items.get(index).setTitle(title);
    }

    @Override
    public void setListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        simpleListeners.add(listener);
    }

    @Override
    public void addMaterialItem(int index, Drawable defaultDrawable, Drawable selectedDrawable, String title, int checkedColor) {
        addItem(index, new SimpleItem(getContext(), defaultDrawable, selectedDrawable, title, checkedColor));
    }

    @Override
    public void addItem(int index, BaseTabItem item) {
        items.add(index, item);
        addView(item, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected == -1) {
            selected = index;
            item.setChecked(true);
        } else {
            if (index <= selected) {
                selected++;
            }
            item.setChecked(false);
        }
        item.setOnClickListener(v -> setSelect(items.indexOf(item)));
    }

    @Override
    public void setMessageNumber(int index, int number) {
        items.get(index).setMessageNumber(number);
    }

    @Override
    public void setHasMessage(int index, boolean hasMessage) {
        items.get(index).setHasMessage(hasMessage);
    }

    @Override
    public void setDefaultDrawable(int index, Drawable drawable) {
        items.get(index).setDefaultDrawable(drawable);
    }

    @Override
    public void setSelectedDrawable(int index, Drawable drawable) {
        items.get(index).setSelectedDrawable(drawable);
    }

    @Override
    public void setSelect(int index) {
        setSelect(index, true);
    }

    @Override
    public void setSelect(int index, boolean notify) {
        // Selecting the tab that is already selected does nothing here, while the library reports
        // it to its listeners as a repeat.
        if (index < 0 || index >= items.size() || index == selected) {
            return;
        }
        int old = selected;
        if (old >= 0 && old < items.size()) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        selected = index;
        if (!notify) {
            return;
        }
        for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) {
            l.onSelected(index, old);
            if (old >= 0) {
                l.onUnselected(old);
            }
        }
        for (SimpleTabItemSelectedListener l : new ArrayList<>(simpleListeners)) {
            l.onSelected(index, old);
        }
    }

    @Override
    public int getSelected() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean removeItem(int index) {
        if (index < 0 || index >= items.size()) {
            return false;
        }
        removeView(items.remove(index));
        if (index < selected) {
            selected--;
        } else if (index == selected) {
            selected = items.isEmpty() ? -1 : Math.min(index, items.size() - 1);
            if (selected >= 0) {
                items.get(selected).setChecked(true);
            }
        }
        return true;
    }

    @Override
    public String getTabTitle(int index) {
        return items.get(index).getTitle();
    }

    /** The plain tab of addMaterialItem: icon over title, icon and title colour follow the selection. */
    private static class SimpleItem extends BaseTabItem {
        private final ImageView icon;
        private final TextView text;
        private Drawable defaultDrawable;
        private Drawable selectedDrawable;
        private final int checkedColor;
        private final int defaultColor;
        private boolean checked;

        SimpleItem(Context context, Drawable defaultDrawable, Drawable selectedDrawable, String title, int checkedColor) {
            super(context);
            this.defaultDrawable = defaultDrawable;
            this.selectedDrawable = selectedDrawable;
            this.checkedColor = checkedColor;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(VERTICAL);
            box.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            box.addView(icon);
            text = new TextView(context);
            text.setText(title);
            defaultColor = text.getCurrentTextColor();
            box.addView(text);
            addView(box);
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            icon.setImageDrawable(checked ? selectedDrawable : defaultDrawable);
            text.setTextColor(checked ? checkedColor : defaultColor);
        }

        @Override
        public String getTitle() {
            return text.getText().toString();
        }

        @Override
        public void setTitle(String title) {
            text.setText(title);
        }

        @Override
        public void setDefaultDrawable(Drawable drawable) {
            defaultDrawable = drawable;
            setChecked(checked);
        }

        @Override
        public void setSelectedDrawable(Drawable drawable) {
            selectedDrawable = drawable;
            setChecked(checked);
        }
    }
}
