/*
 * Lazily builds one shared ActivityLifecycleTracker and registers it with the Application taken
 * from AdSdk's context; addListener hands listeners to that tracker, which receives no activity
 * callbacks if that context is not an Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.bwt.top.AdSdk;

public class AdLifecycleManager {
    public static volatile AdLifecycleManager instance;
    public ActivityLifecycleTracker lifecycleCallbacks;

    public AdLifecycleManager() {
        lifecycleCallbacks = new ActivityLifecycleTracker();
        Context context = AdSdk.getInstance().getContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public static AdLifecycleManager getInstance() {
        // Double-checked locking; volatile on instance makes the fully built object visible to
        // other threads.
        if (instance == null) {
            synchronized (LifecycleListener.class) {
                if (instance == null) {
                    instance = new AdLifecycleManager();
                }
            }
        }
        return instance;
    }

    public void addListener(LifecycleListener listener) {
        lifecycleCallbacks.addListener(listener);
    }
}
