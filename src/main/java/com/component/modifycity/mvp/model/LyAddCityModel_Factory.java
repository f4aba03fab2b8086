/*
 * Dagger factory for LyAddCityModel. Each get() takes one RepositoryManager from the provider and
 * passes it to the model's constructor.
 */
package com.component.modifycity.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.RepositoryManager;

@DaggerGenerated
public final class LyAddCityModel_Factory implements Factory<LyAddCityModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public LyAddCityModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LyAddCityModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static LyAddCityModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new LyAddCityModel_Factory(repositoryManagerProvider);
  }

  public static LyAddCityModel newInstance(RepositoryManager repositoryManager) {
    return new LyAddCityModel(repositoryManager);
  }
}
