/*
 * Gathers package names of apps on the device into a list cached on a singleton and hands it out
 * as a list, an array or an RxJava Observable. loadPackageNames records the permission state and
 * the installed-only choice, then runs one of two loaders when subscribed and emits one list
 * before completing. Both loaders hold the PackageListLoader.class lock, return the cached list
 * when it is non-empty, and otherwise build a deduplicated set from PackageQueryUtils results and
 * store it as a new CopyOnWriteArrayList. A CountDownLatch is created before each build and
 * counted down after it, and a caller that finds one waits on it for up to TIMEOUT_MS.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PackageListLoader {

    /**
     * Checked against this app's own package; it is the permission that lifts package visibility
     * filtering from Android 11 on.
     */
    public static final String QUERY_PERMISSION_NAME = "android.permission.QUERY_ALL_PACKAGES";
    // 超时时间
    public static final long TIMEOUT_MS = 2000L;

    /**
     * Returned by getPackageNames when the cache field is null.
     */
    public static final List<String> EMPTY_LIST = new ArrayList<>();

    /**
     * Volatile so a list swapped in by a loader on one thread is seen by readers on others;
     * copy-on-write lets callers iterate the returned list while add or remove runs.
     */
    public volatile CopyOnWriteArrayList<String> packageNames =
            new CopyOnWriteArrayList<>();
    /**
     * Set only by checkQueryPermission; stays false while no global context is available.
     */
    public volatile boolean queryAllPackagesAllowed = false;
    public volatile boolean installedOnly = false;
    /**
     * Null until the first build; afterwards it is replaced at the start of each build and counted
     * down when that build ends.
     */
    public volatile CountDownLatch latch;

    public PackageListLoader() {
    }

    /**
     * The JVM initialises this holder on the first getInstance call, so the shared instance is
     * created lazily; the public constructor still allows other instances, which share the
     * class-level lock but not the cached list.
     */
    public static class InstanceHolder {
        public static PackageListLoader INSTANCE = new PackageListLoader();
    }

    public static PackageListLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the live cached list, not a copy, so changes made through it reach every other
     * caller.
     */
    public List<String> getPackageNames() {
        return packageNames != null ? packageNames : EMPTY_LIST;
    }

    /**
     * Null and empty names are skipped after the list is recreated if needed; duplicates are not
     * filtered, unlike in the loaders' sets.
     */
    public void addPackageName(String packageName) {
        com.tapsdk.tapad.internal.l.a.d(packageName);
        if (packageNames == null) {
            packageNames = new CopyOnWriteArrayList<>();
        }
        if (packageName != null && packageName.length() > 0) {
            packageNames.add(packageName);
        }
    }

    /**
     * Stores the installed-only choice, then sets queryAllPackagesAllowed; a null global context
     * or any exception leaves the earlier value in place.
     */
    public final void checkQueryPermission(boolean installedOnly) {
        this.installedOnly = installedOnly;
        try {
            if (AppGlobals.context != null) {
                Context context = AppGlobals.context;
                String packageName = context.getPackageName();
                int permission =
                        context.getPackageManager().checkPermission(QUERY_PERMISSION_NAME,
                                packageName);
                // Android 10 (API 29) and lower count as allowed, since the permission only
                // applies from Android 11.
                queryAllPackagesAllowed =
                        (permission == PackageManager.PERMISSION_GRANTED) || android.os.Build
                                .VERSION.SDK_INT <= Build.VERSION_CODES.Q;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The work runs on subscription, on whatever scheduler the subscriber picks; a
     * TimeoutException thrown by a loader is delivered to onError by Observable.create.
     */
    public Observable<List<String>> loadPackageNames(final boolean installedOnly) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                checkQueryPermission(installedOnly);
                List<String> list = installedOnly ? loadInstalledPackages() : loadAllPackages();
                emitter.onNext(list);
                emitter.onComplete();
            }
        });
    }

    public void removePackageName(String packageName) {
        if (packageNames != null && packageName != null && packageName.length() > 0) {
            packageNames.remove(packageName);
        }
    }

    /**
     * Copies the cached names into a new array; a null or empty cache gives a zero-length array.
     */
    public String[] getPackageNamesArray() {
        String[] packages;
        if (packageNames != null && packageNames.size() != 0) {
            packages = new String[packageNames.size()];
            packageNames.toArray(packages);
            return packages;
        }

        packages = new String[0];
        return packages;
    }

    public boolean hasQueryPermission() {
        return queryAllPackagesAllowed;
    }

    public boolean hasPackageNames() {
        return packageNames != null && packageNames.size() > 0;
    }

    public boolean isInstalledOnly() {
        return installedOnly;
    }

    public final List<String> loadAllPackages() throws TimeoutException {
        // Locks PackageListLoader.class, as does loadInstalledPackages, which
        // calls in here still holding it.
        synchronized (PackageListLoader.class) {
            // A non-empty cache is returned at once, so the package manager is queried again only
            // while the cache is empty.
            if (packageNames != null && packageNames.size() > 0) {
                return packageNames;
            }
            // A latch from an earlier build is waited on for up to TIMEOUT_MS (2000 ms); if it has
            // been released, the current list is returned even when empty. An interrupted wait is
            // reported as TimeoutException, while a wait that runs out falls through to a new
            // build.
            if (null != latch) {
                try {
                    final boolean isFinished = latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    if (isFinished) {
                        return packageNames;
                    }
                } catch (Exception e) {
                    throw new TimeoutException("get all package list timeout");
                }
            }

            // The new latch marks a build in progress and is counted down once the list is stored.
            latch = new CountDownLatch(1);
            List<ResolveInfo> resolveInfoList =
                    PackageQueryUtils.queryActivities(AppGlobals.context);

            // The HashSet merges packages that expose several matching activities: three
            // ResolveInfo entries from two packages give two names, in no fixed order.
            Set<String> packageNameSet = new HashSet<>();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                packageNameSet.add(resolveInfo.activityInfo.packageName);
            }
            packageNames = new CopyOnWriteArrayList<>(packageNameSet);
            latch.countDown();
            return packageNames;
        }
    }

    public List<String> loadInstalledPackages() throws TimeoutException {
        synchronized (PackageListLoader.class) {
            if (packageNames != null && packageNames.size() > 0) {
                return packageNames;
            }
            if (null != latch) {
                try {
                    final boolean isFinished = latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    if (isFinished) {
                        return packageNames;
                    }
                } catch (Exception e) {
                    throw new TimeoutException("get install list timeout");
                }
            }
            latch = new CountDownLatch(1);
            List<PackageInfo> installedPackageList =
                    PackageQueryUtils.getInstalledPackages(AppGlobals.context);
            Set<String> packageNameSet = new HashSet<>();
            for (PackageInfo info : installedPackageList) {
                // Keeps only packages without FLAG_SYSTEM, leaving preinstalled system apps out of
                // the list.
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packageNameSet.add(info.packageName);
                }
            }

            packageNames = new CopyOnWriteArrayList<>(packageNameSet);
            // A non-empty result releases the latch and returns; later callers hit the
            // cache check first. An empty result releases the latch, then delegates.
            if (packageNames.size() != 0) {
                latch.countDown();
                return packageNames;
            } else {
                latch.countDown();
                return loadAllPackages();
            }
        }
    }
}
