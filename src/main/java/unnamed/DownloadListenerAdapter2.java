/*
 * Turns the download listener's start and end events into five narrower abstract callbacks. A
 * subclass implements only those five: taskStart always forwards to onStarted, and taskEnd picks
 * one callback from the EndCause.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tapsdk.tapad.internal.download.core.cause.EndCause;

public abstract class DownloadListenerAdapter2 extends DownloadListener4 {

    @Override
    public void taskEnd(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull EndCause cause,
                        @Nullable Exception realCause, @NonNull DownloadListenerInfo.Snapshot listener) {
        // The two busy causes share onBusy, and the two failure causes share onError, which
        // receives realCause. Any other cause logs a warning and calls no callback.
        switch (cause) {
            case COMPLETED:
                onCompleted(task);
                break;
            case CANCELED:
                onCanceled(task);
                break;
            case FILE_BUSY:
            case SAME_TASK_BUSY:
                onBusy(task);
                break;
            case ERROR:
            case PRE_ALLOCATE_FAILED:
                onError(task, realCause);
                break;
            default:
                Logger.warn("DownloadListener3", "Don't support " + cause);
                break;
        }
    }

    /**
     * Final so subclasses cannot skip onStarted; the snapshot info is not passed on.
     */
    @Override
    public final void taskStart(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull DownloadListenerInfo.Snapshot info) {
        onStarted(task);
    }

    public abstract void onError(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull Exception e);

    public abstract void onCanceled(@NonNull com.tapsdk.tapad.internal.download.b task);

    public abstract void onCompleted(@NonNull com.tapsdk.tapad.internal.download.b task);

    public abstract void onStarted(@NonNull com.tapsdk.tapad.internal.download.b task);

    public abstract void onBusy(@NonNull com.tapsdk.tapad.internal.download.b task);

}
