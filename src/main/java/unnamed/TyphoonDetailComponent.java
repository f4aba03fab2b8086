/*
 * Builds the presenter for LyTyphoonDetailActivity from objects taken from an AppComponent plus a
 * view module, and injects it into that activity. Builder takes both inputs, rejects null values
 * and refuses to build until both are set; the constructor then runs initialize once. initialize
 * creates one Provider per dependency. inject asks presenterProvider for a presenter and hands it
 * to ActivityInjector. The nested providers each hold the AppComponent and fetch their object from
 * it on every get, failing if it returns null.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.dallelor.weather.business.typhoon.mvp.model.LyTyphoonDetailModel;
import com.dallelor.weather.business.typhoon.mvp.presenter.LyTyphoonDetailPresenter;
import com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

@ActivityScope
public final class TyphoonDetailComponent implements TyphoonDetailComponentInterface {
  public Provider<RepositoryManager> serviceProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<LyTyphoonDetailModel> modelProvider;

  public Provider<TyphoonDetailContract.ViewModule> viewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> componentProvider;

  public Provider<LyTyphoonDetailPresenter> presenterProvider;

  public final TyphoonDetailComponent typhoonDetailComponent = this;

  public TyphoonDetailComponent(AppComponent appComponentParam,
      TyphoonDetailContract.ViewModule viewModuleParam) {

    initialize(appComponentParam, viewModuleParam);

  }

  public static TyphoonDetailComponentInterface.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the model factory takes the service, gson and application providers, and
   * the presenter factory takes the model and the others. Each provider must be assigned before
   * the line that uses it, or a null provider is passed in.
   */
  public final void initialize(final AppComponent appComponentParam,
      final TyphoonDetailContract.ViewModule viewModuleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model and presenter providers are wrapped by DoubleCheckProvider.of. The app-level
    // providers are used unwrapped and query the AppComponent on each get.
    this.modelProvider = DoubleCheckProvider.of(ModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Supplies the exact module instance given to the builder.
    this.viewProvider = InstanceProvider.of(viewModuleParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.componentProvider = new ComponentProvider(appComponentParam);
    this.presenterProvider = DoubleCheckProvider.of(PresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, componentProvider));
  }

  @Override
  public void inject(LyTyphoonDetailActivity instance) {
    injectLyTyphoonDetailActivity(instance);
  }

  @CanIgnoreReturnValue
  public final LyTyphoonDetailActivity injectLyTyphoonDetailActivity(
      LyTyphoonDetailActivity instance) {
    // The presenter is fetched from presenterProvider each time inject runs. The same activity is
    // returned so the call can be chained or its result ignored.
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements TyphoonDetailComponentInterface.Builder {
    public TyphoonDetailContract.ViewModule viewModule;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null here, so an input that is missing at build time means its setter
      // was never called.
      this.appComponent = DaggerHelper.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder viewModule(TyphoonDetailContract.ViewModule viewModule) {
      this.viewModule = DaggerHelper.checkNotNull(viewModule);
      return this;
    }

    @Override
    public TyphoonDetailComponentInterface build() {
      // Both checks run before construction, so build fails on an unset input instead of wiring
      // providers around a null.
      DaggerHelper.checkBuilderRequirement(viewModule, TyphoonDetailContract.ViewModule.class);
      DaggerHelper.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TyphoonDetailComponent(appComponent, viewModule);
    }
  }

  /**
   * The providers below store only the AppComponent. Each get calls the matching accessor again
   * and passes the result through checkNotNullFromComponent, so a null fails when it is used, not
   * when the provider is built.
   */
  public static final class ServiceProvider implements Provider<RepositoryManager> {
    public final AppComponent appComponent;

    public ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return DaggerHelper.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }

  public static final class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return DaggerHelper.checkNotNullFromComponent(appComponent.gson());
    }
  }

  public static final class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return DaggerHelper.checkNotNullFromComponent(appComponent.application());
    }
  }

  public static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return DaggerHelper.checkNotNullFromComponent(appComponent.rxErrorHandler());
    }
  }

  public static final class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return DaggerHelper.checkNotNullFromComponent(appComponent.imageLoader());
    }
  }

  public static final class ComponentProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public ComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return DaggerHelper.checkNotNullFromComponent(appComponent.appManager());
    }
  }
}
