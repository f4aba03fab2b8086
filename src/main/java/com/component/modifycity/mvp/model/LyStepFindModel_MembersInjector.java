package com.component.modifycity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import unnamed.Generated;
import unnamed.of0;
import unnamed.t82;

@Generated
public final class LyStepFindModel_MembersInjector implements t82<LyStepFindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LyStepFindModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static t82<LyStepFindModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LyStepFindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fills mGson and then mApplication, asking each provider on every call, so repeated calls may
   * assign different objects.
   */
  @Override
  public void injectMembers(LyStepFindModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * LyStepFindModel_Factory.get() calls these setters directly right after construction.
   */
  @of0("com.component.modifycity.mvp.model.LyStepFindModel.mGson")
  public static void injectMGson(LyStepFindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @of0("com.component.modifycity.mvp.model.LyStepFindModel.mApplication")
  public static void injectMApplication(LyStepFindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
