/*
 * Adapts low-level download callbacks into calls on a DownloadDispatcher that this listener owns
 * and registers itself with. Start, resume failure, end, block completion and progress are
 * forwarded to the dispatcher, while blockStart, connectStart and connectEnd do nothing.
 * Auto-callback and serial settings, attached task listeners and per-task byte counts all live in
 * the dispatcher, so this class keeps no other state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tapsdk.tapad.internal.download.core.cause.EndCause;
import com.tapsdk.tapad.internal.download.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

public abstract class DownloadListenerBase implements DownloadListener, DownloadDispatcher.DispatcherCallback,
        DownloadEventHandler {
    /**
     * Shared with every forwarding method below; all per-task bookkeeping goes through it.
     */
    public final DownloadDispatcher dispatcher;

    public DownloadListenerBase() {
        // The default dispatcher builds one TaskRecord per task key through TaskFactory.
        this(new DownloadDispatcher(new TaskFactory()));
    }

    public DownloadListenerBase(DownloadDispatcher downloadDispatcher) {
        this.dispatcher = downloadDispatcher;
        // Registration happens in the constructor, so each instance is tied to its dispatcher from
        // creation on.
        this.dispatcher.register(this);
    }

    @Override
    public void setAutoCallback(boolean autoCallback) {
        this.dispatcher.setAutoCallback(autoCallback);
    }

    @Override
    public boolean isAutoCallback() {
        return this.dispatcher.isAutoCallback();
    }


    /**
     * Final, like taskEnd, resumeFailed and progress, so subclasses cannot intercept these and
     * must react through the dispatcher instead.
     */
    @Override
    public final void taskStart(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull BreakpointInfo info) {
        dispatcher.dispatchStart(task, info, true);
    }

    @Override
    public void setSerial(boolean serial) {
        this.dispatcher.setSerial(serial);
    }

    @Override
    public final void taskEnd(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull EndCause cause,
                              @Nullable Exception realCause) {
        dispatcher.dispatchEnd(task, cause, realCause);
    }

    @Override
    public final void resumeFailed(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull BreakpointInfo info,
                                   @NonNull ResumeFailedCause cause) {
        // A failed resume is reported as a start with the flag set to false; taskStart passes true
        // for the same call.
        dispatcher.dispatchStart(task, info, false);
    }

    @Override
    public void blockComplete(@NonNull com.tapsdk.tapad.internal.download.b task, int blockIndex, long contentLength) {
        // The content length is dropped; only the task and block index reach the dispatcher.
        dispatcher.dispatchBlockComplete(task, blockIndex);
    }

    @Override
    public void blockStart(@NonNull com.tapsdk.tapad.internal.download.b task, int blockIndex, long currentOffset) {

    }

    @Override
    public final void progress(@NonNull com.tapsdk.tapad.internal.download.b task, int blockIndex, long increaseBytes) {
        // Each byte increment is passed on unchanged; any accumulation of totals happens in the
        // dispatcher.
        dispatcher.dispatchProgress(task, blockIndex, increaseBytes);
    }


    @Override
    public void connectStart(@NonNull com.tapsdk.tapad.internal.download.b task, int blockIndex,
                             @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(@NonNull com.tapsdk.tapad.internal.download.b task, @NonNull Map<String, List<String>> responseHeaderFields) {

    }


    /**
     * Listeners are held by the dispatcher, not by this object.
     */
    public void attachListener(@NonNull DownloadDispatcher.TaskListener listener) {
        this.dispatcher.attach(listener);
    }

    /**
     * Reads the byte count the dispatcher holds for this task; setBytesDownloaded below overwrites
     * it.
     */
    public long getBytesDownloaded(@NonNull com.tapsdk.tapad.internal.download.b task) {
        return this.dispatcher.getBytesDownloaded(task);
    }

    public void setBytesDownloaded(@NonNull com.tapsdk.tapad.internal.download.b task, long bytesDownloaded) {
        this.dispatcher.setBytesDownloaded(task, bytesDownloaded);
    }


    /**
     * Supplies the dispatcher with a fresh TaskRecord for each integer key it asks for.
     */
    public static class TaskFactory implements Factories.Factory<DownloadDispatcher.TaskRecord> {
        @Override
        public DownloadDispatcher.TaskRecord create(int key) {
            return new DownloadDispatcher.TaskRecord(key);
        }
    }


}
