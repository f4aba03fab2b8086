/*
 * Declares the graph for the quick-add fragment. LyQuickAddModule binds the Model, AppComponent
 * provides shared services, and the view is bound through the builder. Objects are held in
 * FragmentScope.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.di.module.LyQuickAddModule;
import com.component.modifycity.mvp.contract.LyQuickAddContract;
import com.component.modifycity.mvp.ui.fragment.LyQuickAddFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import unnamed.FragmentScope;

/**
 * 快速添加城市
 */
@FragmentScope
@Component(modules = LyQuickAddModule.class, dependencies = AppComponent.class)
public interface LyQuickAddComponent {
    void inject(LyQuickAddFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given object as the contract View, which makes it available to anything in the
         * graph that needs it.
         */
        @BindsInstance
        Builder view(LyQuickAddContract.View view);

        Builder appComponent(AppComponent appComponent);

        LyQuickAddComponent build();
    }
}
