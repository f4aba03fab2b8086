/*
 * Callbacks for a container view's window events: attach, detach, visibility, focus and dispatched
 * touches. Each default does nothing, so an implementer overrides only the events it needs.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Window events of an ad container view.
 */
public interface ViewStatusListener {
    default void onAttachToWindow() {
    }

    default void onDetachFromWindow() {
    }

    default void onWindowVisibilityChanged(int visibility) {
    }

    default void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    default void onDispatchTouchEvent(MotionEvent event) {
    }
}
