/*
 * Wires the objects behind the step-find fragment. The nested Builder takes an AppComponent and a
 * view, build() checks that both are set, and the constructor then runs initialize to create every
 * provider. The six AppComponent-backed providers forward each get() to the matching AppComponent
 * accessor. The model and presenter providers are wrapped in DoubleCheck, so one component
 * instance creates at most one model and one presenter. inject(fragment) takes that presenter and
 * hands it to MembersInjectors.
 */
package com.component.modifycity.di.component;

import android.app.Application;

import com.component.modifycity.mvp.contract.LyStepFindContract;
import com.component.modifycity.mvp.model.LyStepFindModel;
import com.component.modifycity.mvp.model.LyStepFindModel_Factory;
import com.component.modifycity.mvp.presenter.LyStepFindPresenter;
import com.component.modifycity.mvp.presenter.LyStepFindPresenter_Factory;
import com.component.modifycity.mvp.ui.fragment.LyStepFindFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.MembersInjectors;

@DaggerGenerated
public final class DaggerLyStepFindComponent implements LyStepFindComponent {
  private Provider<AppManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<LyStepFindModel> lyStepFindModelProvider;

  private Provider<LyStepFindPresenter> lyStepFindPresenterProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<LyStepFindContract.View> viewProvider;

  private final DaggerLyStepFindComponent lyStepFindComponent = this;

  /**
   * Each call returns a new, empty Builder, and both appComponent and view must be set on it
   * before build().
   */
  public static LyStepFindComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each factory receives providers assigned earlier: the model needs
   * the repository, Gson and Application providers, and the presenter needs the model and view
   * providers.
   */
  private void initialize(final AppComponent appComponent, final LyStepFindContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck creates the model on the first get() and returns the same instance on every
    // later call.
    this.lyStepFindModelProvider = DoubleCheck.provider(LyStepFindModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder, so every get() returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Repeated inject calls on one component receive the same presenter, which holds the single
    // model created above.
    this.lyStepFindPresenterProvider = DoubleCheck.provider(LyStepFindPresenter_Factory.create((Provider) lyStepFindModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @CanIgnoreReturnValue
  private LyStepFindFragment injectLyStepFindFragment(LyStepFindFragment instance) {
    // The first get() here creates the presenter, which in turn triggers creation of the model.
    MembersInjectors.injectMembers(instance, (LyStepFindPresenter) lyStepFindPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LyStepFindFragment fragment) {
    injectLyStepFindFragment(fragment);
  }

  /**
   * Reached only through Builder.build(), which has already rejected a missing view or
   * AppComponent.
   */
  private DaggerLyStepFindComponent(AppComponent appComponentParam, LyStepFindContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Stores the AppComponent and looks the value up again on every get() with no caching;
   * checkNotNullFromComponent throws if the accessor returns null. The five classes that follow
   * work the same way.
   */
  public static final class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appManager());
    }
  }

  public static final class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
    }
  }

  public static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
    }
  }

  public static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.application());
    }
  }

  public static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson());
    }
  }

  public static final class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }

  public static final class Builder implements LyStepFindComponent.Builder {
    private AppComponent appComponent;

    private LyStepFindContract.View view;

    private Builder() {
    }

    @Override
    public LyStepFindComponent build() {
      // The view is checked first, so if both values are missing, the IllegalStateException names
      // the View type.
      Preconditions.checkBuilderRequirement(view, LyStepFindContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLyStepFindComponent(appComponent, view);
    }

    @Override
    public DaggerLyStepFindComponent.Builder appComponent(AppComponent appComponent) {
      // An explicit null is rejected here, while a setter that was never called leaves the field
      // null for build() to catch.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerLyStepFindComponent.Builder view(LyStepFindContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
