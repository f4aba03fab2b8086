/*
 * Fills the four field-injected dependencies of LyQuickAddPresenter: the error handler,
 * Application, image loader and AppManager. Each static setter writes one public field directly,
 * and injectMembers calls all four with fresh values from its providers.
 * LyQuickAddPresenter_Factory calls the same setters right after construction, so both routes set
 * the fields in the same order.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;


@ScopeMetadata
public final class LyQuickAddPresenter_MembersInjector implements MembersInjector<LyQuickAddPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LyQuickAddPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The providers are not queried
   * until injectMembers runs.
   */
  public static MembersInjector<LyQuickAddPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LyQuickAddPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(LyQuickAddPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the exact field being written. The value is assigned as given, null
   * included.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyQuickAddPresenter.mErrorHandler")
  public static void injectMErrorHandler(LyQuickAddPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyQuickAddPresenter.mApplication")
  public static void injectMApplication(LyQuickAddPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Follows the same pattern for the image loader field. The setters do not depend on each other,
   * so their call order does not change the result.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyQuickAddPresenter.mImageLoader")
  public static void injectMImageLoader(LyQuickAddPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyQuickAddPresenter.mAppManager")
  public static void injectMAppManager(LyQuickAddPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
