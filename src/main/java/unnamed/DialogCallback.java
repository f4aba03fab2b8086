package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Callback of the OsProtocal* dialogs built by DialogHelper: the two buttons, the two policy links
 * and the permission results. A caller overrides the steps it needs; DialogHelper forwards the
 * dialog's events under the names on the right, which lead to the steps on the left.
 */
public interface DialogCallback {
    default void onPositiveClick(View view) {
    }

    default void onNegativeClick(View view) {
    }

    default void onUserAgreementClick() {
    }

    default void onPrivacyClick() {
    }

    default void onGranted(List<String> list) {
        onGranted();
    }

    /** Granted, for callers that need not know which permissions. */
    default void onGranted() {
    }

    /** Refused with "never ask again"; a plain refusal unless overridden. */
    default void onNeverAskAgain(List<String> list) {
        onDenied(list);
    }

    default void onDenied(List<String> list) {
    }

    default void onSettingBack() {
    }

    default void onShowRationale(List<String> list) {
    }

    default void onPermissionSuccess() {
        onGranted(Collections.emptyList());
    }

    default void onPermissionFailure(List<String> permissions) {
        onDenied(permissions);
    }

    default void onPermissionFailureNeverAskAgain(List<String> permissions) {
        onNeverAskAgain(permissions);
    }

    /** Back from the app settings page with the permissions now granted. */
    default void onPermissionsGranted(List<String> granted) {
        onShowRationale(granted);
    }

    /** The permission list was looked at again (DialogCallbackDefaults holds these defaults). */
    default void onPermissionsRefreshed(List permissionList) {
        DialogCallbackDefaults.onPermissionsRefreshed(this, permissionList);
    }

    default void onResultChanged(boolean hasChanged) {
        DialogCallbackDefaults.onResultChanged(this, hasChanged);
    }

    /** The dialog came up / went away. */
    default void onStart() {
        DialogCallbackDefaults.onStart(this);
    }

    default void onStop() {
        DialogCallbackDefaults.onStop(this);
    }

    /** Back from the overlay settings page. */
    default void onOverlaySettingBack(boolean allowed) {
        onSettingBack();
    }
}
