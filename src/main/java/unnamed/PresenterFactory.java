/*
 * Builds the weather home presenter for dependency injection. The model and view go to its
 * constructor, and then the error handler, application, image loader and app manager are set on
 * the new instance through the injector. Each provider is asked for a value on every get call, so
 * whether instances are shared depends on the providers supplied.
 */
package unnamed;

import android.app.Application;

import com.dallelor.weather.main.fragment.mvp.presenter.LyWeatherHomePresenter;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@GeneratedFactory
public final class PresenterFactory
        implements Factory<LyWeatherHomePresenter> {
    /**
     * Providers are stored instead of values, so nothing is resolved until get runs.
     */
    public final Provider<WeatherHomeContract.Model> model;
    public final Provider<WeatherHomeContract.View> view;
    public final Provider<RxErrorHandler> errorHandler;
    public final Provider<Application> application;
    public final Provider<ImageLoaderManager> imageLoader;
    public final Provider<AppManager> appManager;

    public PresenterFactory(
            Provider<WeatherHomeContract.Model> model,
            Provider<WeatherHomeContract.View> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoaderManager> imageLoader,
            Provider<AppManager> appManager) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public LyWeatherHomePresenter get() {
        // Construction must come first because each inject call needs an existing instance; the
        // four injections then run in a fixed order, each fetching from its provider at that
        // moment.
        LyWeatherHomePresenter instance =
                newPresenter(this.model.get(),
                        this.view.get());
        HomePresenterInjector.injectErrorHandler(instance, this.errorHandler.get());
        HomePresenterInjector.injectApplication(instance, this.application.get());
        HomePresenterInjector.injectImageLoader(instance, this.imageLoader.get());
        HomePresenterInjector.injectAppManager(instance, this.appManager.get());
        return instance;
    }

    /**
     * Static shortcut equal to calling the constructor with the same six providers.
     */
    public static PresenterFactory create(
            Provider<WeatherHomeContract.Model> model,
            Provider<WeatherHomeContract.View> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoaderManager> imageLoader,
            Provider<AppManager> appManager) {
        return new PresenterFactory(
                model, view, errorHandler, application, imageLoader, appManager);
    }

    /**
     * Calls only the constructor and never the injector, so a presenter made here gets none of the
     * four values that get injects.
     */
    public static LyWeatherHomePresenter newPresenter(
            WeatherHomeContract.Model model,
            WeatherHomeContract.View view) {
        return new LyWeatherHomePresenter(model, view);
    }
}
