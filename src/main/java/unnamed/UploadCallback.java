package unnamed;

import java.util.List;

/**
 * Progress and result of an upload: the uploaded names, the progress, the stored object, or the
 * error; each step has an empty default.
 */
public interface UploadCallback {
    default void onUploaded(List<String> names) {
    }

    default void onProgress(long progress, long totalSize) {
    }

    default void onSuccess(Object result, String fileName) {
    }

    default void onError(String errorCode, String message) {
    }
}
