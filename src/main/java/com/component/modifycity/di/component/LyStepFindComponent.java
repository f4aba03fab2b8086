/*
 * Declares the graph for the step-find fragment. DaggerLyStepFindComponent implements it and fails
 * at build() unless both view and appComponent were supplied. The model and presenter are kept
 * once per component instance.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.di.module.LyStepFindModule;
import com.component.modifycity.mvp.contract.LyStepFindContract;
import com.component.modifycity.mvp.ui.fragment.LyStepFindFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import unnamed.FragmentScope;

/**
 * <pre>
 *     desc   : 逐级查找生成器
 * </pre>
 */

@FragmentScope
@Component(modules = LyStepFindModule.class, dependencies = AppComponent.class)
public interface LyStepFindComponent {
    void inject(LyStepFindFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is the object that the presenter receives as its contract View.
         */
        @BindsInstance
        Builder view(LyStepFindContract.View view);

        Builder appComponent(AppComponent appComponent);

        LyStepFindComponent build();
    }
}
