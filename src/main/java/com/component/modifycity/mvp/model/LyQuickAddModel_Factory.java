/*
 * Dagger factory for LyQuickAddModel. get() builds the model in two steps: constructor injection
 * with a RepositoryManager, then Gson and Application set through the static setters of
 * LyQuickAddModel_MembersInjector. Each get() asks every provider once, so whether instances are
 * shared depends on how those providers are bound.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;


@DaggerGenerated
public final class LyQuickAddModel_Factory implements Factory<LyQuickAddModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LyQuickAddModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LyQuickAddModel get() {
    // The fields are assigned only after the constructor returns, so the constructor must not read
    // mGson or mApplication.
    LyQuickAddModel instance = newInstance(repositoryManagerProvider.get());
    LyQuickAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LyQuickAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LyQuickAddModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LyQuickAddModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LyQuickAddModel newInstance(RepositoryManager repositoryManager) {
    return new LyQuickAddModel(repositoryManager);
  }
}
