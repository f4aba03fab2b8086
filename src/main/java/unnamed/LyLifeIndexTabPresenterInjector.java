/*
 * Field injector for LyLifeIndexTabPresenter. It stores four javax.inject Providers, and
 * injectMembers takes one value from each and writes it into the matching presenter field. The
 * static inject methods each set a single field and can also be called on their own. Providers are
 * asked for a value on every injectMembers call, so a provider that returns a new object per get
 * gives each presenter its own instance.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.livinindex.presenter.LyLifeIndexTabPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

@GeneratedInjection
public final class LyLifeIndexTabPresenterInjector implements FieldInjector<LyLifeIndexTabPresenter> {

    /**
     * Source of the value written to the presenter's mErrorHandler field.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Source of the value written to mApplication.
     */
    public final Provider<Application> applicationProvider;

    /**
     * Source of the value written to mImageLoader.
     */
    public final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Source of the value written to mAppManager.
     */
    public final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public LyLifeIndexTabPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                           Provider<Application> applicationProvider,
                                           Provider<ImageLoader> imageLoaderProvider,
                                           Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor, returned as the
     * FieldInjector interface type.
     */
    public static FieldInjector<LyLifeIndexTabPresenter> create(Provider<RxErrorHandler> errorHandlerProvider,
                                                      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LyLifeIndexTabPresenterInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public void injectMembers(LyLifeIndexTabPresenter instance) {
        // Fields are set in this order: error handler, application, image loader, app manager.
        // Each get runs just before its field is assigned, so if a provider throws, the fields
        // after it stay unset.
        injectMErrorHandler(instance, errorHandlerProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMImageLoader(instance, imageLoaderProvider.get());
        injectMAppManager(instance, appManagerProvider.get());
    }

    /**
     * @see com.module.livinindex.presenter.LyLifeIndexTabPresenter.mAppManager
     */
    @InjectedField("com.module.livinindex.presenter.LyLifeIndexTabPresenter.mAppManager")
    public static void injectMAppManager(LyLifeIndexTabPresenter instance, AppManager mAppManager) {
        // Plain field assignment, so the presenter's fields must be visible from this package, and
        // calling a method again overwrites the earlier value.
        instance.mAppManager = mAppManager;
    }

    /**
     * @see com.module.livinindex.presenter.LyLifeIndexTabPresenter.mApplication
     */
    @InjectedField("com.module.livinindex.presenter.LyLifeIndexTabPresenter.mApplication")
    public static void injectMApplication(LyLifeIndexTabPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * @see com.module.livinindex.presenter.LyLifeIndexTabPresenter.mErrorHandler
     */
    @InjectedField("com.module.livinindex.presenter.LyLifeIndexTabPresenter.mErrorHandler")
    public static void injectMErrorHandler(LyLifeIndexTabPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    /**
     * @see com.module.livinindex.presenter.LyLifeIndexTabPresenter.mImageLoader
     */
    @InjectedField("com.module.livinindex.presenter.LyLifeIndexTabPresenter.mImageLoader")
    public static void injectMImageLoader(LyLifeIndexTabPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
