/*
 * Creates LyStepFindPresenter instances for the dependency graph. It holds one provider per
 * dependency, builds the presenter through its constructor with the model and view, then assigns
 * the four public @Inject fields. Each get call asks every provider once and returns a new
 * presenter. Any reuse comes from a memoizing wrapper around this factory, not from the factory
 * itself.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyStepFindContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;


@ScopeMetadata
public final class LyStepFindPresenter_Factory implements Factory<LyStepFindPresenter> {
  private final Provider<LyStepFindContract.Model> modelProvider;

  private final Provider<LyStepFindContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LyStepFindPresenter_Factory(Provider<LyStepFindContract.Model> modelProvider,
      Provider<LyStepFindContract.View> rootViewProvider,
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
  public LyStepFindPresenter get() {
    // The fields are set only after the constructor returns. The presenter's constructor and
    // BasePresenter's constructor therefore run while mErrorHandler, mApplication, mImageLoader
    // and mAppManager are still null.
    LyStepFindPresenter instance = new LyStepFindPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Each parameter has a different generic type, so swapping two providers fails to compile rather
   * than injecting the wrong object.
   */
  public static LyStepFindPresenter_Factory create(
      Provider<LyStepFindContract.Model> modelProvider,
      Provider<LyStepFindContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LyStepFindPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
