/*
 * Dagger factory for LyVideosModel: each get call builds a new model from the current
 * RepositoryManager, then injects Gson and Application into it through LyVideosModelInjector.
 * create wraps the three providers, and newInstance performs only the constructor step, without
 * the member injection.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;
import com.module.weathernews.mvp.model.LyVideosModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@GeneratedCode
public final class LyVideosModelProvider implements Factory<LyVideosModel> {

  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LyVideosModelProvider(
      Provider<RepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LyVideosModel get() {
    // Constructor injection happens first and member injection after, so the model's constructor
    // cannot see the Gson or Application values.
    LyVideosModel instance = newInstance(serviceProvider.get());
    LyVideosModelInjector.injectGson(instance, gsonProvider.get());
    LyVideosModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LyVideosModelProvider create(
      Provider<RepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LyVideosModelProvider(serviceProvider, gsonProvider, applicationProvider);
  }

  public static LyVideosModel newInstance(RepositoryManager service) {
    return new LyVideosModel(service);
  }
}
