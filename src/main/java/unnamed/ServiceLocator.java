/*
 * Maps route paths and service types to classes named in a class-path index and turns them into
 * providers, fragments or activity starts. The path map is read once, lazily, from every copy of
 * the index the class loader finds, and providers are cached by concrete class; both are guarded
 * by the instance's lock. A Postcard collects path, extras, flags and action, then hands itself to
 * open, which acts by the class's kind.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's router over ARouter's {@code @Route}/{@code IProvider}: paths come from the route index that the
 * build writes ({@link #ROUTE_INDEX}, one "path class" a line, made from every {@code @Route} class of the build).
 * A provider is created once and gets {@code init(context)}; activity routes are started, fragment routes returned.
 */
public class ServiceLocator {

    /**
     * Looked up with getResources, so each module that ships its own copy of this file adds its
     * routes.
     */
    public static final String ROUTE_INDEX = "META-INF/unnamed.routes";
    private static final String TAG = "ServiceLocator";

    public static final ServiceLocator instance = new ServiceLocator();

    private Context context;
    private Map<String, String> routes;
    private final Map<Class<?>, Object> providers = new HashMap<>();

    /**
     * getInstance, instance() and getRouter all return the same eagerly created object.
     */
    public static ServiceLocator getInstance() {
        return instance;
    }

    public static ServiceLocator instance() {
        return instance;
    }

    public static ServiceLocator getRouter() {
        return instance;
    }

    /**
     * A null context is ignored and keeps what was stored; otherwise the application context is
     * kept, or the given one when that is null.
     */
    public static void init(Context context) {
        if (context != null) {
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * If the reflective lookup fails or yields null, the context stays null and is tried again on
     * the next call.
     */
    public Context getContext() {
        if (context == null) {
            try {
                // before init(app): the running application (device and Robolectric alike)
                init((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Exception e) {
                Log.w(TAG, "no application context", e);
            }
        }
        return context;
    }

    /**
     * build and route are the same: nothing is resolved until the Postcard's navigation runs.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard route(String path) {
        return new Postcard(path);
    }

    /** The provider of type {@code service}: the first route class that implements it. */
    public <T> T navigation(Class<? extends T> service) {
        // Cached providers are checked first, so one added through register or made earlier wins
        // over the route list.
        synchronized (this) {
            for (Map.Entry<Class<?>, Object> entry : providers.entrySet()) {
                if (service.isAssignableFrom(entry.getKey())) return service.cast(entry.getValue());
            }
            // Route classes are tried in index order and loaded without being initialized, so only
            // the first match is constructed.
            for (String className : routes().values()) {
                Class<?> cls = load(className);
                if (cls != null && IProvider.class.isAssignableFrom(cls) && service.isAssignableFrom(cls)) {
                    return service.cast(provider(cls));
                }
            }
        }
        // Also reached when the index could not be read, since routes() then returns an empty or
        // partial map.
        Log.w(TAG, "no provider for " + service.getName());
        return null;
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T get(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T findService(Class<? extends T> service) {
        return navigation(service);
    }

    /** ARouter's inject: fills {@code @Autowired} fields; the app declares none, so there is nothing to set. */
    public void inject(Object target) {
    }

    /** As inject; a provider made outside the router is also kept, so it is found by its type. */
    public void register(Object target) {
        inject(target);
        if (target instanceof IProvider) {
            synchronized (this) {
                // Keyed by concrete class: a second instance of a class already cached, by
                // register or by provider(), is not kept.
                if (!providers.containsKey(target.getClass())) providers.put(target.getClass(), target);
            }
        }
    }

    /**
     * Shares navigation's lock on this; a class without a usable no-argument constructor ends in
     * an IllegalStateException that reaches the caller.
     */
    private synchronized Object provider(Class<?> cls) {
        Object provider = providers.get(cls);
        if (provider != null) return provider;
        try {
            provider = cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create provider " + cls.getName(), e);
        }
        // Cached before init runs, so an init that asks the router for its own type gets this
        // instance, not a second one.
        providers.put(cls, provider);
        ((IProvider) provider).init(getContext());
        return provider;
    }

    /**
     * A listed class missing from the build, or failing to link, is logged and skipped as null.
     */
    private static Class<?> load(String className) {
        try {
            return Class.forName(className, false, ServiceLocator.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "route class missing: " + className);
            return null;
        }
    }

    /**
     * After the first call the map is never null, so a failed read is not retried.
     */
    private synchronized Map<String, String> routes() {
        if (routes == null) {
            routes = new LinkedHashMap<>();
            try {
                Enumeration<URL> urls = ServiceLocator.class.getClassLoader().getResources(ROUTE_INDEX);
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream();
                         BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // A line "/a/b com.x.Y" maps /a/b to com.x.Y; lines with any other
                            // field count are skipped, and a path listed again takes the later
                            // class.
                            String[] fields = line.trim().split("\\s+");
                            if (fields.length == 2) routes.put(fields[0], fields[1]);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "cannot read " + ROUTE_INDEX, e);
            }
        }
        return routes;
    }

    Object open(Postcard card, Context from) {
        String className = routes().get(card.path);
        Class<?> cls = className == null ? null : load(className);
        if (cls == null) {
            Log.w(TAG, "There is no route matched the path " + card.path);
            return null;
        }
        if (IProvider.class.isAssignableFrom(cls)) return provider(cls);
        // Both androidx and framework fragments are created anew on each call, with the postcard's
        // extras as arguments.
        if (Fragment.class.isAssignableFrom(cls) || android.app.Fragment.class.isAssignableFrom(cls)) {
            try {
                Object fragment = cls.getDeclaredConstructor().newInstance();
                if (fragment instanceof Fragment) ((Fragment) fragment).setArguments(card.extras);
                else ((android.app.Fragment) fragment).setArguments(card.extras);
                return fragment;
            } catch (Exception e) {
                throw new IllegalStateException("cannot create fragment " + className, e);
            }
        }
        if (Activity.class.isAssignableFrom(cls)) {
            final Context ctx = from != null ? from : getContext();
            final Intent intent = new Intent(ctx, cls);
            intent.putExtras(card.extras);
            // setFlags replaces the intent's flags, so NEW_TASK is added after it, not before.
            if (card.flags != 0) intent.setFlags(card.flags);
            // A context that is not an Activity cannot start a page without
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (card.action != null) intent.setAction(card.action);
            // The start runs on the main thread, posted there from other threads; either way open
            // returns null.
            if (Looper.myLooper() == Looper.getMainLooper()) ctx.startActivity(intent);
            else new Handler(Looper.getMainLooper()).post(() -> ctx.startActivity(intent));
            return null;
        }
        Log.w(TAG, "route " + card.path + " is no provider, fragment or activity: " + className);
        return null;
    }

    /** A route request: path, extras, flags, action. */
    public static class Postcard {
        final String path;
        final Bundle extras = new Bundle();
        int flags;
        String action;

        Postcard(String path) {
            this.path = path;
        }

        /**
         * A null bundle is ignored; keys already present are overwritten.
         */
        public Postcard with(Bundle bundle) {
            if (bundle != null) extras.putAll(bundle);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Postcard withAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * Flags accumulate, e.g. 0x1 then 0x4 gives 0x5.
         */
        public Postcard addFlags(int flag) {
            flags |= flag;
            return this;
        }

        public Object navigation() {
            return instance.open(this, null);
        }

        public Object navigation(Context context) {
            return instance.open(this, context);
        }
    }
}
