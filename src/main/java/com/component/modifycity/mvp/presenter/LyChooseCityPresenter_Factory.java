/*
 * Builds LyChooseCityPresenter objects for Dagger. It keeps one Provider per dependency. get()
 * takes the model and view from their providers to call the constructor, then takes the AppManager
 * and Application and passes them to LyChooseCityPresenter_MembersInjector to set the matching
 * fields. Construction always comes first, so those two fields are still unset while the
 * constructor runs.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyChooseCityContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;


@ScopeMetadata
public final class LyChooseCityPresenter_Factory implements Factory<LyChooseCityPresenter> {
  private final Provider<LyChooseCityContract.Model> modelProvider;

  private final Provider<LyChooseCityContract.View> rootViewProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LyChooseCityPresenter_Factory(
      Provider<LyChooseCityContract.Model> modelProvider,
      Provider<LyChooseCityContract.View> rootViewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LyChooseCityPresenter get() {
    // Every get() call creates a new presenter with new, so this factory by itself never reuses an
    // instance. Whether the providers hand back shared objects depends on their bindings.
    LyChooseCityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LyChooseCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LyChooseCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static LyChooseCityPresenter_Factory create(
      Provider<LyChooseCityContract.Model> modelProvider,
      Provider<LyChooseCityContract.View> rootViewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LyChooseCityPresenter_Factory(modelProvider, rootViewProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone. A caller using this directly gets a presenter whose mAppManager
   * and mApplication fields stay unset until it injects them.
   */
  public static LyChooseCityPresenter newInstance(LyChooseCityContract.Model model, LyChooseCityContract.View rootView) {
    return new LyChooseCityPresenter(model, rootView);
  }
}
