/*
 * Abstract download listener base that wires itself into an AssistExtend helper and closes off
 * five lower-level hooks as empty final methods. Subclasses cannot override those hooks and work
 * through the AssistExtend.Callback side instead. Per-task model objects come from the nested
 * ListenerFactory.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tapsdk.tapad.internal.download.DownloadTask;
import com.tapsdk.tapad.internal.download.core.cause.EndCause;

public abstract class DownloadListenerAdapter extends BaseDownloadListener implements AssistExtend.Callback {
    /**
     * Each adapter made this way gets its own new AssistExtend.
     */
    public DownloadListenerAdapter() {
        this(new AssistExtend());
    }

    /**
     * The superclass gets a ListenerAssist whose models come from ListenerFactory. This object
     * then becomes the callback of the given AssistExtend, which is installed as the assist
     * extension.
     */
    public DownloadListenerAdapter(AssistExtend callback) {
        super(new ListenerAssist(new ListenerFactory()));
        callback.setCallback(this);
        setAssistExtend(callback);
    }

    /**
     * Final with an empty body: subclasses cannot override this hook or the four below, and all of
     * them discard their events.
     */
    @Override
    public final void onInfoReady(DownloadTask task, @NonNull DownloadInfo info,
                        boolean fromBreakpoint, @NonNull ListenerAssist.ListenerModel model) {

    }

    @Override
    public final void onBlockEnd(DownloadTask task, int blockIndex, BlockInfo blockInfo) {

    }

    @Override
    public final void onBlockProgress(DownloadTask task, int blockIndex, long increaseBytes) {}

    @Override
    public final void onTaskEnd(DownloadTask task, EndCause cause,
                        @Nullable Exception realCause, @NonNull ListenerAssist.ListenerModel model) {}

    @Override
    public final void onProgress(DownloadTask task, long totalBytes) {}


    /**
     * Builds one AssistExtend.Model for each id it is asked for.
     */
    public static class ListenerFactory implements ModelHandler.ModelCreator<AssistExtend.Model> {
        @Override
        public AssistExtend.Model create(int id) {
            return new AssistExtend.Model(id);
        }
    }
}
