/*
 * Holds the settings of one file download behind fluent setters that return the task for chaining.
 * Builder derives the directory, file name and full path from a Context and a url. cancel and
 * abort stop the executor, and abort also removes files.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DownloadTask implements Abortable,Startable,Cancelable {
    public  String url;
    public String savePath;
    public  DownloadTaskListener listener;
    public String fileName;
    public TaskExecutor executor;
    public boolean resumable;
    public boolean finished;
    public  Lock lock;
    public String filePath;

    @Override
    public void abort() {
        if (executor != null) {
            executor.shutdown();
        }
        FileUtils.deleteFile(savePath);
        new File(filePath).delete();

    }

    public DownloadTask() {
        this.lock = new ReentrantLock();
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    @Override
    public void cancel(boolean abort) {

        // Without abort only the executor stops, and the downloaded files stay on disk.
        if (abort) {
            abort();
        } else {
            if (executor != null) {
                executor.shutdown();
            }
        }
    }

    @Override
    public void start() {

    }

    public DownloadTaskListener getListener() {
        return listener;
    }

    public String getFileName() {
        return fileName;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isResumable() {
        return resumable;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
    public  DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadTask setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public  DownloadTask setListener(DownloadTaskListener listener) {
        this.listener = listener;
        return this;
    }

    public  DownloadTask setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTask setExecutor(TaskExecutor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadTask setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Fills every field in one call and, like the no-argument constructor, creates its own
     * ReentrantLock; finished starts false.
     */
    public DownloadTask(DownloadTaskListener listener, TaskExecutor executor, String url, String fileName, String savePath, boolean resumable, String filePath) {
        this.listener = listener;
        this.executor = executor;
        this.url = url;
        this.fileName = fileName;
        this.savePath = savePath;
        this.resumable = resumable;
        this.filePath = filePath;
        this.lock = new ReentrantLock();
    }

    /** A task for url that saves into the app's download directory under the url's file name. */
    public static class Builder {
        private final DownloadTask task = new DownloadTask();

        public Builder(android.content.Context context, String url) {
            // Uses external app storage when getExternalFilesDir returns non-null, else the
            // internal files directory, with a download subfolder that is not created here.
            String dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "download").getAbsolutePath();
            String name = url == null ? "download" : url.substring(url.lastIndexOf('/') + 1);
            task.setUrl(url).setSavePath(dir).setFileName(name).setFilePath(new File(dir, name).getAbsolutePath());
        }

        /**
         * Returns the same task on every call; listener and executor stay null until set.
         */
        public DownloadTask build() {
            return task;
        }
    }
}
