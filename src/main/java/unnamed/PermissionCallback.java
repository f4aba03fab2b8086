package unnamed;

import android.view.View;

import java.util.List;

/**
 * Outcome of a permission request and the buttons of its explanation dialog; each step has an
 * empty default, a caller overrides the ones it needs.
 */
public interface PermissionCallback {
    default void onGranted(List<String> permissions) {
    }

    default void onDenied(List<String> permissions) {
    }

    default void onDismiss() {
    }

    default void onPermissionSuccess() {
    }

    default void onPermissionFailure(List<String> permissions) {
    }

    default void onPermissionFailureWithAskNeverAgain(List<String> permissions) {
    }

    default void onPermissionFailureNeverAskAgain(List<String> permissions) {
    }

    default void onPermissionStatus(List<String> permissions) {
    }

    default void onShowDialog(View view) {
    }

    default void onOkClick(View view) {
    }

    default void onCancelClick(View view) {
    }
}
