/*
 * Builds the object graph for LyAddCityActivity. A builder collects the shared AppComponent and
 * the screen's view, the constructor wires providers for the model and the presenter, and inject
 * hands the presenter to the activity. Both providers are wrapped in DoubleCheck, so one component
 * instance creates at most one model and one presenter. The AppComponent getters run only on the
 * first get, not at build time.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.mvp.contract.LyAddCityContract;
import com.component.modifycity.mvp.model.LyAddCityModel_Factory;
import com.component.modifycity.mvp.presenter.LyAddCityPresenter;
import com.component.modifycity.mvp.presenter.LyAddCityPresenter_Factory;
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.MembersInjectors;

@DaggerGenerated
public final class DaggerLyAddCityComponent implements LyAddCityComponent {
  private final Provider<LyAddCityPresenter> lyAddCityPresenterProvider;

  /**
   * The model provider is passed into the presenter factory, so the presenter receives the same
   * memoized model. The raw Provider cast lets the concrete model's factory stand where the
   * contract's Model type is expected.
   */
  private DaggerLyAddCityComponent(AppComponent appComponent, LyAddCityContract.View view) {
    Provider<LyAddCityContract.Model> modelProvider = (Provider) DoubleCheck.provider(LyAddCityModel_Factory.create(
        () -> Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    this.lyAddCityPresenterProvider = DoubleCheck.provider(LyAddCityPresenter_Factory.create(modelProvider,
        InstanceFactory.create(view),
        () -> Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.appManager()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.application())));
  }

  public static LyAddCityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LyAddCityActivity activity) {
    // Every call takes the presenter from the same DoubleCheck provider, so injecting twice reuses
    // one presenter instead of building a new one.
    MembersInjectors.injectMembers(activity, lyAddCityPresenterProvider.get());
  }

  public static final class Builder implements LyAddCityComponent.Builder {
    private AppComponent appComponent;

    private LyAddCityContract.View view;

    private Builder() {
    }

    @Override
    public LyAddCityComponent build() {
      // The view is checked before appComponent, so a builder missing both fails by naming
      // LyAddCityContract.View.
      Preconditions.checkBuilderRequirement(view, LyAddCityContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLyAddCityComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LyAddCityContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
