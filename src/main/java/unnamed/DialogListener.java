/*
 * Nothing here calls one method from another, so overriding onGranted(List) does not run
 * onGranted(), and the reverse holds too. In DialogCallback, by contrast, the list form forwards
 * to the plain one.
 */
package unnamed;

import java.util.List;

/**
 * Events of the app's dialogs and pop-ups (buttons, permission results, shown/closed); each has an
 * empty default, a caller overrides the ones it needs.
 */
public interface DialogListener {
    default void clickCancel() {
    }

    default void onItemClick(String item) {
    }

    default void onAction(String action) {
    }

    default void onConfirm(String text) {
    }

    default void onItemsSelected(List items) {
    }

    default void onItemsChanged(List items) {
    }

    default void onShow() {
    }

    default void onClose() {
    }

    default void onDismiss() {
    }

    default void onGranted() {
    }

    default void onGranted(List<String> permissions) {
    }

    default void onDenied(List<String> permissions) {
    }

    /**
     * Unlike DialogCallback, a "never ask again" refusal does not fall back to onDenied here; a
     * listener that must react to both has to override both.
     */
    default void onNeverAskAgain(List<String> permissions) {
    }

    default void onSettingBack() {
    }

    default void onRefused(String pageId) {
    }

    default void onOpenSettings(String pageId) {
    }

    default void onPopupShown(String name) {
    }

    default void onPopupDismissed(String event) {
    }

    default void onTrack(String event) {
    }

    default void onEvent(String permissionType) {
    }

    default void onSuccess(List<String> message) {
    }

    default void onCancel(List<String> message) {
    }

    default void onError(String message) {
    }

    default void onFail(String message) {
    }
}
