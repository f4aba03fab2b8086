/*
 * Dagger factory for LyAddCityPresenter. get() first builds the presenter with a model and a view
 * from their providers, which runs the constructor and its ServiceLocator lookup. It then sets the
 * error handler, app manager and application through LyAddCityPresenter_MembersInjector. So the
 * constructor always runs before any of those three fields is set.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyAddCityContract;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;


@DaggerGenerated
public final class LyAddCityPresenter_Factory implements Factory<LyAddCityPresenter> {
  private final Provider<LyAddCityContract.Model> modelProvider;

  private final Provider<LyAddCityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LyAddCityPresenter_Factory(Provider<LyAddCityContract.Model> modelProvider,
      Provider<LyAddCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LyAddCityPresenter get() {
    // The model and the view are the only constructor arguments. BasePresenter receives them
    // before field injection starts.
    LyAddCityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LyAddCityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LyAddCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LyAddCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LyAddCityPresenter_Factory create(
      Provider<LyAddCityContract.Model> modelProvider,
      Provider<LyAddCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LyAddCityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds the presenter without field injection. A caller that uses this alone leaves
   * mErrorHandler null, so onNext in requestSearchCity returns before reaching the view.
   */
  public static LyAddCityPresenter newInstance(LyAddCityContract.Model model,
      LyAddCityContract.View rootView) {
    return new LyAddCityPresenter(model, rootView);
  }
}
