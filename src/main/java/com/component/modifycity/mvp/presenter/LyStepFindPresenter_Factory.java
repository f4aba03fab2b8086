package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyStepFindContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppManager;
import unnamed.ImageLoader2;
import unnamed.ResultCallback3;
import unnamed.ResultListener;
import unnamed.ScopeMetadata;

@ScopeMetadata
public final class LyStepFindPresenter_Factory implements ResultCallback3<LyStepFindPresenter> {
  private final ResultListener<LyStepFindContract.Model> modelProvider;

  private final ResultListener<LyStepFindContract.View> rootViewProvider;

  private final ResultListener<RxErrorHandler> mErrorHandlerProvider;

  private final ResultListener<Application> mApplicationProvider;

  private final ResultListener<ImageLoader2> mImageLoaderProvider;

  private final ResultListener<AppManager> mAppManagerProvider;

  public LyStepFindPresenter_Factory(ResultListener<LyStepFindContract.Model> modelProvider,
      ResultListener<LyStepFindContract.View> rootViewProvider,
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
  public LyStepFindPresenter get() {
    LyStepFindPresenter instance = new LyStepFindPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  public static LyStepFindPresenter_Factory create(
      ResultListener<LyStepFindContract.Model> modelProvider,
      ResultListener<LyStepFindContract.View> rootViewProvider,
      ResultListener<RxErrorHandler> mErrorHandlerProvider,
      ResultListener<Application> mApplicationProvider,
      ResultListener<ImageLoader2> mImageLoaderProvider,
      ResultListener<AppManager> mAppManagerProvider) {
    return new LyStepFindPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
