package unnamed;

import com.service.upgrade.bean.OsUpgradeShowInfoEntity;

/**
 * Steps of an upgrade check: the dialog shown and closed, the upgrade info, the download progress
 * and result, and the end of the check.
 */
public interface UpgradeCallback {
    default void onComplete() {
    }

    default void onDialogShow() {
    }

    default void onDialogDismiss() {
    }

    default void onShowUpgradeInfo(OsUpgradeShowInfoEntity showInfoEntity) {
    }

    default void onError(String errorCode, String message) {
    }

    default void onProgress(long progress, long totalSize) {
    }

    default void onSuccess(String filePath) {
    }

    default void onFailure(int errorCode, String message) {
    }

    default void onUpdateResult(boolean isUpdate, String staticJson, String updateSuccessTime) {
    }
}
