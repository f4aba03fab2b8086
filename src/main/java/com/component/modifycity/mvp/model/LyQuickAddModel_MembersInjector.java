/*
 * Fills the two @Inject fields of a LyQuickAddModel that already exists. injectMembers pulls
 * values from its providers. The static setters take values directly, and LyQuickAddModel_Factory
 * also calls them after construction.
 */
package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LyQuickAddModel_MembersInjector implements MembersInjector<LyQuickAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LyQuickAddModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LyQuickAddModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LyQuickAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LyQuickAddModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the target field by its full path, so renaming mGson in the model changes
   * this string.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.model.LyQuickAddModel.mGson")
  public static void injectMGson(LyQuickAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.component.modifycity.mvp.model.LyQuickAddModel.mApplication")
  public static void injectMApplication(LyQuickAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
