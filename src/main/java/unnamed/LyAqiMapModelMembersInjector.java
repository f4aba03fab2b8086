/*
 * A Dagger members injector that puts a Gson and an Application into the mGson and mApplication
 * fields of a LyAqiMapModel. create and the constructor store the two providers. injectMembers
 * calls get on each provider once per call and passes the results to the static setters. Those
 * setters write the fields directly, so they also work without an injector object.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.dallelor.weather.business.aqimap.mvp.model.LyAqiMapModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LyAqiMapModelMembersInjector implements MembersInjector<LyAqiMapModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LyAqiMapModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LyAqiMapModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LyAqiMapModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LyAqiMapModel instance) {
    // Gson is set before Application, and each provider is asked again on every injectMembers
    // call.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.dallelor.weather.business.aqimap.mvp.model.LyAqiMapModel.mGson")
  public static void injectMGson(LyAqiMapModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.dallelor.weather.business.aqimap.mvp.model.LyAqiMapModel.mApplication")
  public static void injectMApplication(LyAqiMapModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
