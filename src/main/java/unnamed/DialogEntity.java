package unnamed;

import android.app.Activity;

/**
 * The state one run of the home pop-up queue hands to each task: the activity, whether it is a hot
 * start, an extra value, and whether the current task is showing / has completed.
 */
public class DialogEntity {
    public Activity activity;
    public boolean isHotStart;
    public Object extra;
    public boolean showing;
    public boolean completed;
}
