package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * One task of the home pop-up queue. The queue calls show; a task shows its dialog (or not) and
 * ends with finishTask (shown and closed) or cancelTask (nothing to show), and the queue goes on
 * with the next task. Tasks of the app override show, showDialog or execute.
 */
public class BaseDialog {

    /** True while a task of the queue shows its dialog. */
    public static boolean isShowing = false;

    /** Runs the next task when this one ends. */
    public interface OnTaskEndListener {
        void onTaskEnd(BaseDialog task);
    }

    protected FragmentActivity hostActivity;
    protected FragmentActivity activity;
    /** The task's id in the queue (see DialogConfig). */
    protected int dialogConfig;
    protected DialogEntity dialogEntity;
    private boolean shown;
    private boolean ended;
    private OnTaskEndListener endListener;

    public BaseDialog(FragmentActivity activity) {
        this.hostActivity = activity;
        this.activity = activity;
    }

    public int getConfig() {
        return dialogConfig;
    }

    public void setConfig(int config) {
        this.dialogConfig = config;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setOnTaskEndListener(OnTaskEndListener listener) {
        this.endListener = listener;
    }

    /** Starts the task with the queue's state. */
    public void start(DialogEntity entity) {
        dialogEntity = entity;
        ended = false;
        show(entity);
    }

    public void show(DialogEntity dialogEntity) {
        showDialog(dialogEntity);
    }

    public void showDialog(DialogEntity dialogEntity) {
        execute(dialogEntity);
    }

    /** A task that shows nothing ends at once. */
    public void execute(DialogEntity dialogEntity) {
        finishTask();
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        isShowing = shown;
        if (dialogEntity != null) {
            dialogEntity.showing = shown;
        }
    }

    /** The task's dialog is on screen. */
    public void onShown() {
        setShown(true);
    }

    /** Ends the task when its dialog closes. */
    public void bindDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        setShown(true);
        dialog.setOnDismissListener(d -> finishTask());
    }

    /** The task is done (its dialog closed or could not show); the queue goes on. */
    public void finishTask() {
        end(true);
    }

    /** The task has nothing to show; the queue goes on. */
    public void cancelTask() {
        end(false);
    }

    /** Leaves the task and lets the queue go on whatever the task's state. */
    public void executeTaskAnyway(boolean goOn) {
        if (goOn) {
            end(false);
        }
    }

    private void end(boolean completed) {
        if (ended) {
            return;
        }
        ended = true;
        if (shown) {
            setShown(false);
        }
        if (dialogEntity != null) {
            dialogEntity.completed = completed;
        }
        if (endListener != null) {
            endListener.onTaskEnd(this);
        }
    }
}
