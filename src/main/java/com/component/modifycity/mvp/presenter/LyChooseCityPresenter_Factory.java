package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyChooseCityContract;

import unnamed.ResultCallback3;
import unnamed.ResultListener;
import unnamed.AppManager;
import unnamed.ScopeMetadata;

/**
 * get() keeps no presenter. It builds a new LyChooseCityPresenter on each call from the four
 * providers.
 */
@ScopeMetadata
public final class LyChooseCityPresenter_Factory implements ResultCallback3<LyChooseCityPresenter> {
  private final ResultListener<LyChooseCityContract.Model> modelProvider;

  private final ResultListener<LyChooseCityContract.View> rootViewProvider;

  private final ResultListener<AppManager> mAppManagerProvider;

  private final ResultListener<Application> mApplicationProvider;

  public LyChooseCityPresenter_Factory(
      ResultListener<LyChooseCityContract.Model> modelProvider,
      ResultListener<LyChooseCityContract.View> rootViewProvider,
      ResultListener<AppManager> mAppManagerProvider,
      ResultListener<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LyChooseCityPresenter get() {
    // Model and view go in through the constructor. The manager and application are set as fields
    // afterwards, so they are still null while the constructor runs.
    LyChooseCityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LyChooseCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LyChooseCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point, the same as calling the constructor with the same four providers.
   */
  public static LyChooseCityPresenter_Factory create(
      ResultListener<LyChooseCityContract.Model> modelProvider,
      ResultListener<LyChooseCityContract.View> rootViewProvider,
      ResultListener<AppManager> mAppManagerProvider,
      ResultListener<Application> mApplicationProvider) {
    return new LyChooseCityPresenter_Factory(modelProvider, rootViewProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Returns a presenter with no fields set. mAppManager and mApplication stay null until the
   * injector methods are called.
   */
  public static LyChooseCityPresenter newInstance(LyChooseCityContract.Model model, LyChooseCityContract.View rootView) {
    return new LyChooseCityPresenter(model, rootView);
  }
}
