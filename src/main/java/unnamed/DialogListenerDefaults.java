package unnamed;

import java.util.List;

/** What a DialogListener does for the callbacks its user does not handle: nothing. */
public final class DialogListenerDefaults {
    private DialogListenerDefaults() {
    }

    public static void onItemsSelected(DialogListener listener, List list) {
    }

    public static void onShow(DialogListener listener) {
    }

    public static void onItemsChanged(DialogListener listener, List list) {
    }
}
