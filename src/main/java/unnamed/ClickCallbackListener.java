package unnamed;

import android.view.View;

/**
 * A click listener that ignores further clicks until the current frame has been handled, so one
 * tap is handled once even if several views share the handler.
 */
public abstract class ClickCallbackListener implements View.OnClickListener {
    private static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
