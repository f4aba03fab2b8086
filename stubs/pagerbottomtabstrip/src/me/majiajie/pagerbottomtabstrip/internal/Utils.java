// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): a tab's own copy of a drawable, so tinting one tab leaves the others alone.
package me.majiajie.pagerbottomtabstrip.internal;

import android.graphics.drawable.Drawable;

public class Utils {
    public static Drawable newDrawable(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable.mutate();
    }
}
