// Stand-in for MVPArms' BaseApplication: loads the ConfigModules named in the manifest's meta-data (value "ConfigModule"), runs their lifecycles and builds the AppComponent.
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ActivityLifecycleObserver;
import unnamed.AppLifecycle;

public class BaseApplication extends Application implements App {
    private static final String MODULE_VALUE = "ConfigModule";
    private static Application sApplication;

    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycle> mAppLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    public static Context getContext() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
        mModules.addAll(parseModules(base));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectActivityLifecycle(base, mActivityLifecycles);
        }
        for (AppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
            module.injectFragmentLifecycle(this, mFragmentLifecycles);
        }
        mAppComponent = new Component(this, builder.build());
        AppManager.getInstance().init(this);
        ActivityLifecycleObserver rxLifecycle = new ActivityLifecycleObserver();
        FragmentLifecycleForRxLifecycle fragmentRxLifecycle = new FragmentLifecycleForRxLifecycle();
        rxLifecycle.fragmentLifecycleCallbacks = () -> fragmentRxLifecycle;
        registerActivityLifecycleCallbacks(rxLifecycle);
        registerActivityLifecycleCallbacks(new FragmentLifecycleRegistrar(mFragmentLifecycles));
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (MODULE_VALUE.equals(info.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load ConfigModules", e);
        }
        return modules;
    }

    /** Registers the configured fragment lifecycle callbacks in every FragmentActivity. */
    private static final class FragmentLifecycleRegistrar implements ActivityLifecycleCallbacks {
        private final List<FragmentManager.FragmentLifecycleCallbacks> callbacks;

        FragmentLifecycleRegistrar(List<FragmentManager.FragmentLifecycleCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks c : callbacks) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(c, true);
                }
            }
        }

        @Override public void onActivityStarted(@NonNull Activity activity) { }
        @Override public void onActivityResumed(@NonNull Activity activity) { }
        @Override public void onActivityPaused(@NonNull Activity activity) { }
        @Override public void onActivityStopped(@NonNull Activity activity) { }
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
        @Override public void onActivityDestroyed(@NonNull Activity activity) { }
    }

    /** The app-wide objects, built from the merged GlobalConfigModule. */
    private static final class Component implements AppComponent {
        private final Application application;
        private final Gson gson;
        private final RepositoryManager repositoryManager;
        private final ImageLoader imageLoader;
        private final Lazy<RxErrorHandler> rxErrorHandler;

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            GsonBuilder gsonBuilder = new GsonBuilder();
            if (config.gsonConfiguration != null) {
                config.gsonConfiguration.configGson(application, gsonBuilder);
            }
            this.gson = gsonBuilder.create();
            this.imageLoader = new ImageLoader(config.imageLoaderStrategy);
            Lazy<Retrofit> retrofit = LazyKt.lazy(() -> new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(okHttpClient(application, config))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build());
            this.repositoryManager = new RepositoryManager(retrofit);
            this.rxErrorHandler = LazyKt.lazy(() -> RxErrorHandler.builder()
                    .with(application)
                    .responseErrorListener(config.responseErrorListener)
                    .build());
        }

        private static OkHttpClient okHttpClient(Application application, GlobalConfigModule config) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            final GlobalHttpHandler handler = config.globalHttpHandler;
            if (handler != null) {
                builder.addInterceptor(chain -> {
                    Request request = handler.onHttpRequestBefore(chain, chain.request());
                    Response response = chain.proceed(request);
                    ResponseBody body = response.body();
                    // Any body, whatever its content type, is read as plain text here; MVPArms'
                    // request interceptor hands the handler text only for parseable types such as
                    // JSON, XML or plain text, decoding gzip first.
                    String result = body == null ? null : response.peekBody(Long.MAX_VALUE).string();
                    return handler.onHttpResultResponse(result, chain, response);
                });
            }
            for (okhttp3.Interceptor interceptor : config.interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (config.okhttpConfiguration != null) {
                config.okhttpConfiguration.configOkhttp(application, builder);
            }
            return builder.build();
        }

        @Override public Application application() { return application; }
        @Override public AppManager appManager() { return AppManager.getInstance(); }
        @Override public RepositoryManager repositoryManager() { return repositoryManager; }
        @Override public ImageLoader imageLoader() { return imageLoader; }
        @Override public Gson gson() { return gson; }
        @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandler.getValue(); }
    }
}
