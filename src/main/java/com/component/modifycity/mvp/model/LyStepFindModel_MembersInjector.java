/*
 * Fills the two @Inject fields of a LyStepFindModel that already exists. injectMembers pulls
 * values from its providers. The static setters take values directly, and LyStepFindModel_Factory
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
public final class LyStepFindModel_MembersInjector implements MembersInjector<LyStepFindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LyStepFindModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LyStepFindModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LyStepFindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LyStepFindModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the target field by its full path, so renaming mGson in the model changes
   * this string.
   */
  @InjectedFieldSignature("com.component.modifycity.mvp.model.LyStepFindModel.mGson")
  public static void injectMGson(LyStepFindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.component.modifycity.mvp.model.LyStepFindModel.mApplication")
  public static void injectMApplication(LyStepFindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
