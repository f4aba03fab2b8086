/*
 * Declares a store of oq4 records keyed by integer ids. Records are created or replaced from a
 * task, looked up and removed by id, and a file path can be found from a URL. createInfo and
 * deleteInfo may throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface DownloadStore {

    @NonNull oq4 createInfo(@NonNull com.tapsdk.tapad.internal.download.b task) throws IOException;

    @Nullable
    oq4 replaceInfo(@NonNull com.tapsdk.tapad.internal.download.b task,
                               @NonNull oq4 newInfo);

    boolean isReady();

    boolean contains(int id);

    @Nullable
    oq4 get(int id);
    @Nullable String findFilePath(String url);

    int getTaskId(@NonNull com.tapsdk.tapad.internal.download.b task);

    void remove(int id);

    boolean deleteInfo(@NonNull oq4 info) throws IOException;
}
