/*
 * Dagger factory for LyStepFindModel. get() first calls the constructor with a RepositoryManager,
 * then sets Gson and Application through the static setters of LyStepFindModel_MembersInjector.
 * Each get() asks every provider once, so whether instances are shared depends on how those
 * providers are bound.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;


@DaggerGenerated
public final class LyStepFindModel_Factory implements Factory<LyStepFindModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LyStepFindModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LyStepFindModel get() {
    // The fields are assigned only after the constructor returns, so the constructor must not read
    // mGson or mApplication.
    LyStepFindModel instance = newInstance(repositoryManagerProvider.get());
    LyStepFindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LyStepFindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LyStepFindModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LyStepFindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LyStepFindModel newInstance(RepositoryManager repositoryManager) {
    return new LyStepFindModel(repositoryManager);
  }
}
