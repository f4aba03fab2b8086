/*
 * Builds LyQuickAddPresenter objects for Dagger, keeping one Provider for each of six
 * dependencies. get() takes the model and view for the constructor, then takes the error handler,
 * Application, image loader and AppManager and passes each to the matching
 * LyQuickAddPresenter_MembersInjector setter. Fields are set only after construction, so the
 * constructor cannot see those four fields.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyQuickAddContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;


@ScopeMetadata
public final class LyQuickAddPresenter_Factory implements Factory<LyQuickAddPresenter> {
  private final Provider<LyQuickAddContract.Model> modelProvider;

  private final Provider<LyQuickAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LyQuickAddPresenter_Factory(
      Provider<LyQuickAddContract.Model> modelProvider,
      Provider<LyQuickAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public LyQuickAddPresenter get() {
    // Every get() call creates a new presenter with new, so this factory by itself never reuses an
    // instance.
    LyQuickAddPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set in this order: error handler, Application, image loader, AppManager. Each
    // provider is asked once per get().
    LyQuickAddPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static LyQuickAddPresenter_Factory create(
      Provider<LyQuickAddContract.Model> modelProvider,
      Provider<LyQuickAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LyQuickAddPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor alone. The four injected fields stay null until a caller sets them.
   */
  public static LyQuickAddPresenter newInstance(LyQuickAddContract.Model model,
      LyQuickAddContract.View rootView) {
    return new LyQuickAddPresenter(model, rootView);
  }
}
