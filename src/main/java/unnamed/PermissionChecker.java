/*
 * Checks compare ContextCompat's answer against the granted state. A request first drops
 * permissions that are already granted and succeeds at once when none remain. Otherwise it
 * registers a one-off launcher under a fresh key in the activity's result registry and launches
 * it. When the answer arrives, it unregisters the launcher and sorts the outstanding permissions
 * into denied or granted. The shared instance draws keys from one counter, so concurrent requests
 * never share a registry key.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks and requests runtime permissions; a request reports success, failure, or failure with
 * "never ask again" to its PermissionCallback.
 */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();
    /**
     * The counter makes each registry key unique, for example permission_checker_1 and then
     * permission_checker_2, so simultaneous requests do not replace each other's launchers.
     */
    private final AtomicInteger nextKey = new AtomicInteger();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(android.content.Context context, String permission) {
        // A null context counts as not granted.
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGranted(FragmentActivity activity, String permission) {
        return hasPermission(activity, permission);
    }

    public boolean isGranted(Fragment fragment, String permission) {
        // A detached fragment has no context and so reports not granted.
        return hasPermission(fragment.getContext(), permission);
    }

    public void requestPermissions(Fragment fragment, PermissionCallback callback, String... permissions) {
        requestPermissions(fragment.requireActivity(), callback, permissions);
    }

    /**
     * Registering through the registry with an explicit key, instead of registerForActivityResult,
     * allows registering after the activity has started.
     */
    public void requestPermissions(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onPermissionSuccess();
            return;
        }
        // A one-element array lets the result callback reach its own launcher to unregister it,
        // since the launcher exists only after the lambda is built.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("permission_checker_" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> denied = new ArrayList<>();
                    boolean neverAskAgain = false;
                    for (String permission : missing) {
                        // A missing or false entry in the result counts as denied.
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                            // After a denial, no rationale means the system will not ask again, so
                            // one such permission turns the whole outcome into never-ask-again.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                neverAskAgain = true;
                            }
                        }
                    }
                    // The launcher is unregistered even when there is no callback to tell.
                    if (callback == null) return;
                    if (denied.isEmpty()) {
                        callback.onPermissionSuccess();
                    } else if (neverAskAgain) {
                        callback.onPermissionFailureNeverAskAgain(denied);
                    } else {
                        callback.onPermissionFailure(denied);
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }
}
