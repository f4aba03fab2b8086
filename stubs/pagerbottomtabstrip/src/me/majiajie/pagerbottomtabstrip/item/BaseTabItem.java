// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the base view of one bottom tab.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the tab as the selected one or not. */
    public abstract void setChecked(boolean checked);

    public abstract String getTitle();

    /** A tab that shows a title, a message count, a message dot or its own icons overrides these. */
    public void setTitle(String title) {
    }

    public void setMessageNumber(int number) {
    }

    public void setHasMessage(boolean hasMessage) {
    }

    public void setDefaultDrawable(Drawable drawable) {
    }

    public void setSelectedDrawable(Drawable drawable) {
    }
}
