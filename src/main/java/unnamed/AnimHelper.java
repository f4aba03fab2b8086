/*
 * Picks the slide animation resource for a gravity and direction: bottom gravity gives the
 * slide-in or slide-out bottom resource, and every other gravity yields INVALID_ANIM (-1), which
 * callers must check before use.
 */
package unnamed;

import android.view.Gravity;

import com.cyberia.sky.R;

public class AnimHelper {
    public static final int INVALID_ANIM = -1;

    public static final int GRAVITY_BOTTOM = Gravity.BOTTOM;

    public static int getAnimRes(int gravity, boolean isEnter) {
        int resId = INVALID_ANIM;
        switch (gravity) {
            case GRAVITY_BOTTOM:
                resId = isEnter ? R.anim.ts_pickerview_slide_in_bottom : R.anim.ts_pickerview_slide_out_bottom;
                break;
            default:
                break;
        }
        return resId;
    }
}
