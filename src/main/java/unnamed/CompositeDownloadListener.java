/*
 * Fans out each download listener callback to a fixed array of listeners, calling them one after
 * another with the same arguments. A nested Builder collects listeners, skipping nulls and equal
 * duplicates, and build() copies its current list into the array the composite holds. contains and
 * indexOf find members by reference identity, not by equals.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompositeDownloadListener implements DownloadListener {
    /**
     * Dispatch order is array order. The constructor stores the array as passed, without copying,
     * so whoever supplied it shares it.
     */
    @NonNull public final DownloadListener[] listeners;

    public CompositeDownloadListener(@NonNull DownloadListener[] listeners) {
        this.listeners = listeners;
    }

    /**
     * Uses reference comparison, so a distinct but equal listener is not found. It does a linear
     * scan over the array.
     */
    public boolean contains(DownloadListener listener) {
        for (DownloadListener innerListener : listeners) {
            if (innerListener == listener) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first position holding this exact instance, or -1. For example, with [a, b] and
     * b it returns 1.
     */
    public int indexOf(DownloadListener listener) {
        for (int i = 0; i < listeners.length; ++i) {
            if (listeners[i] == listener) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // Every callback below follows this pattern: sub-listeners are called in array order on
        // the calling thread. An exception thrown by one skips the remaining listeners for that
        // event.
        for (DownloadListener sub : listeners) {
            sub.taskStart(task);
        }
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                             @NonNull Map<String, List<String>> requestHeaderFields) {
        for (DownloadListener sub : listeners) {
            sub.connectStart(task, blockIndex, requestHeaderFields);
        }
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                           @NonNull Map<String, List<String>> responseHeaderFields) {
        for (DownloadListener sub : listeners) {
            sub.connectEnd(task, blockIndex, responseCode, responseHeaderFields);
        }
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (DownloadListener sub : listeners) {
            sub.fetchStart(task, blockIndex, contentLength);
        }
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        for (DownloadListener sub : listeners) {
            sub.fetchProgress(task, blockIndex, increaseBytes);
        }
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (DownloadListener sub : listeners) {
            sub.fetchEnd(task, blockIndex, contentLength);
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        for (DownloadListener sub : listeners) {
            sub.taskEnd(task, cause, realCause);
        }
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task,
                                  @NonNull Map<String, List<String>> requestHeaderFields) {
        for (DownloadListener sub : listeners) {
            sub.connectTrialStart(task, requestHeaderFields);
        }
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode,
                                @NonNull Map<String, List<String>> responseHeaderFields) {
        for (DownloadListener sub : listeners) {
            sub.connectTrialEnd(task, responseCode, responseHeaderFields);
        }
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                      @NonNull ResumeFailedCause cause) {
        for (DownloadListener sub : listeners) {
            sub.downloadFromBeginning(task, info, cause);
        }
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task,
                                       @NonNull BreakpointInfo info) {
        for (DownloadListener sub : listeners) {
            sub.downloadFromBreakpoint(task, info);
        }
    }


    /**
     * Mutable collector that can be reused after build(). Each build copies the list into a new
     * array, so later add or remove calls do not touch composites already built.
     */
    static public class Builder {
        public List<DownloadListener> listeners;

        public Builder() {
            this.listeners = new ArrayList<>();
        }

        /**
         * Null is ignored, and a listener equal to one already present (List.contains uses equals)
         * is not added again. A built composite therefore never calls it twice per event.
         */
        public Builder add(@Nullable DownloadListener listener) {
            if (listener == null) return this;

            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }

            return this;
        }

        /**
         * Removes the first equal entry and reports whether one was present. Composites already
         * built are unaffected.
         */
        public boolean remove(DownloadListener listener) {
            return this.listeners.remove(listener);
        }


        public CompositeDownloadListener build() {
            // Sizing the array to the list lets toArray fill and return that array. An empty
            // builder yields a composite that notifies no one.
            return new CompositeDownloadListener(listeners.toArray(new DownloadListener[listeners.size()]));
        }
    }
}
