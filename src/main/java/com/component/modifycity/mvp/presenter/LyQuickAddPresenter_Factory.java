package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyQuickAddContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ScopeMetadata;
import unnamed.ResultListener;
import unnamed.AppManager;
import unnamed.ImageLoader2;
import unnamed.ResultCallback3;

/**
 * get() keeps no presenter. It builds a new LyQuickAddPresenter on each call from the six
 * providers.
 */
@ScopeMetadata
public final class LyQuickAddPresenter_Factory implements ResultCallback3<LyQuickAddPresenter> {
  private final ResultListener<LyQuickAddContract.Model> modelProvider;

  private final ResultListener<LyQuickAddContract.View> rootViewProvider;

  private final ResultListener<RxErrorHandler> mErrorHandlerProvider;

  private final ResultListener<Application> mApplicationProvider;

  private final ResultListener<ImageLoader2> mImageLoaderProvider;

  private final ResultListener<AppManager> mAppManagerProvider;

  public LyQuickAddPresenter_Factory(
      ResultListener<LyQuickAddContract.Model> modelProvider,
      ResultListener<LyQuickAddContract.View> rootViewProvider,
      ResultListener<RxErrorHandler> mErrorHandlerProvider,
      ResultListener<Application> mApplicationProvider,
      ResultListener<ImageLoader2> mImageLoaderProvider,
      ResultListener<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public LyQuickAddPresenter get() {
    // The constructor receives only model and view. The other four dependencies are assigned
    // afterwards, so the constructor cannot use mErrorHandler, mApplication, mImageLoader or
    // mAppManager.
    LyQuickAddPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LyQuickAddPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static LyQuickAddPresenter_Factory create(
      ResultListener<LyQuickAddContract.Model> modelProvider,
      ResultListener<LyQuickAddContract.View> rootViewProvider,
      ResultListener<RxErrorHandler> mErrorHandlerProvider,
      ResultListener<Application> mApplicationProvider,
      ResultListener<ImageLoader2> mImageLoaderProvider,
      ResultListener<AppManager> mAppManagerProvider) {
    return new LyQuickAddPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter with no fields set. mErrorHandler stays null until injectMErrorHandler
   * runs, and getRecommendArea passes that field to its subscriber.
   */
  public static LyQuickAddPresenter newInstance(LyQuickAddContract.Model model,
      LyQuickAddContract.View rootView) {
    return new LyQuickAddPresenter(model, rootView);
  }
}
