/*
 * Sets the three @Inject fields of a LyAddCityPresenter that already exists: RxErrorHandler,
 * AppManager and Application. injectMembers takes each value from its provider in that order. The
 * static setters take ready values, and LyAddCityPresenter_Factory also calls them.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

@DaggerGenerated
public final class LyAddCityPresenter_MembersInjector implements MembersInjector<LyAddCityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LyAddCityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LyAddCityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LyAddCityPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LyAddCityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This field is used beyond storage: ErrorHandleSubscriber is built from it, and the presenter's
   * response handler stops early while it is null.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyAddCityPresenter.mErrorHandler")
  public static void injectMErrorHandler(LyAddCityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyAddCityPresenter.mAppManager")
  public static void injectMAppManager(LyAddCityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The annotation names the field by its fully qualified path, which must match the presenter's
   * field declaration.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyAddCityPresenter.mApplication")
  public static void injectMApplication(LyAddCityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
