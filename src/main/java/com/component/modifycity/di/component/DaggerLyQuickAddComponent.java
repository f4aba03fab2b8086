/*
 * Builds the object graph for LyQuickAddFragment the same way. The builder takes the AppComponent
 * and the fragment as view, and the constructor chains a memoized model provider into a memoized
 * presenter provider. inject then hands that presenter to the fragment. This model needs the
 * repository manager, Gson and the Application from the AppComponent. The presenter also draws the
 * error handler, Application, image loader and app manager.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.mvp.contract.LyQuickAddContract;
import com.component.modifycity.mvp.model.LyQuickAddModel_Factory;
import com.component.modifycity.mvp.presenter.LyQuickAddPresenter;
import com.component.modifycity.mvp.presenter.LyQuickAddPresenter_Factory;
import com.component.modifycity.mvp.ui.fragment.LyQuickAddFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.MembersInjectors;

@DaggerGenerated
public final class DaggerLyQuickAddComponent implements LyQuickAddComponent {
  private final Provider<LyQuickAddPresenter> lyQuickAddPresenterProvider;

  private DaggerLyQuickAddComponent(AppComponent appComponent, LyQuickAddContract.View view) {
    // Each lambda defers its AppComponent getter until the model is first created.
    // checkNotNullFromComponent then throws if the AppComponent returns null for that binding.
    Provider<LyQuickAddContract.Model> modelProvider = (Provider) DoubleCheck.provider(LyQuickAddModel_Factory.create(
        () -> Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.gson()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.application())));
    // Arguments follow the order of LyQuickAddPresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager.
    this.lyQuickAddPresenterProvider = DoubleCheck.provider(LyQuickAddPresenter_Factory.create(modelProvider,
        InstanceFactory.create(view),
        () -> Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.application()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.imageLoader()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.appManager())));
  }

  public static LyQuickAddComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LyQuickAddFragment fragment) {
    MembersInjectors.injectMembers(fragment, lyQuickAddPresenterProvider.get());
  }

  public static final class Builder implements LyQuickAddComponent.Builder {
    private AppComponent appComponent;

    private LyQuickAddContract.View view;

    private Builder() {
    }

    @Override
    public LyQuickAddComponent build() {
      // Both fields must be set before build. The setters already reject null, so this fires only
      // when a setter was never called.
      Preconditions.checkBuilderRequirement(view, LyQuickAddContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLyQuickAddComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LyQuickAddContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
