// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the tabs of a bottom bar, their selection and listeners.
package me.majiajie.pagerbottomtabstrip;

import android.graphics.drawable.Drawable;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public interface ItemController {
    void setTitle(int index, String title);

    void setListener(OnTabItemSelectedListener listener);

    void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener);

    void addMaterialItem(int index, Drawable defaultDrawable, Drawable selectedDrawable, String title, int checkedColor);

    void addItem(int index, BaseTabItem item);

    void setMessageNumber(int index, int number);

    void setHasMessage(int index, boolean hasMessage);

    void setDefaultDrawable(int index, Drawable drawable);

    void setSelectedDrawable(int index, Drawable drawable);

    void setSelect(int index);

    /** Selects a tab; the listeners hear of it only when notify is true. */
    void setSelect(int index, boolean notify);

    int getSelected();

    int getItemCount();

    boolean removeItem(int index);

    String getTabTitle(int index);
}
