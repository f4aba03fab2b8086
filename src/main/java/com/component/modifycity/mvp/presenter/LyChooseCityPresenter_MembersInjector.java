/*
 * Sets the two field-injected dependencies of LyChooseCityPresenter, mAppManager and mApplication,
 * by direct assignment. injectMembers takes a value from each provider and routes it through the
 * static setters. The factory calls the same setters right after construction, so both routes
 * write the same fields in the same order.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

@ScopeMetadata
public final class LyChooseCityPresenter_MembersInjector implements MembersInjector<LyChooseCityPresenter> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LyChooseCityPresenter_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LyChooseCityPresenter> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LyChooseCityPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Works on a presenter that already exists and overwrites both fields with fresh provider
   * values, replacing whatever was set before.
   */
  @Override
  public void injectMembers(LyChooseCityPresenter instance) {
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation records the full name of the target field. The setter writes the value without
   * any null check, so a null is stored as given.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyChooseCityPresenter.mAppManager")
  public static void injectMAppManager(LyChooseCityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.component.modifycity.mvp.presenter.LyChooseCityPresenter.mApplication")
  public static void injectMApplication(LyChooseCityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
