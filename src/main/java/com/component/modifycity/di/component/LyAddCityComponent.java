/*
 * Declares the graph for the add-city activity. LyAddCityModule supplies the Model binding,
 * AppComponent supplies shared app services, and the builder binds the activity's view instance.
 * Objects are held in FeatureScope.
 */
package com.component.modifycity.di.component;

import com.component.modifycity.di.module.LyAddCityModule;
import com.component.modifycity.mvp.contract.LyAddCityContract;
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import unnamed.FeatureScope;

/**
 * <pre>
 *     desc   : 新增城市生成器
 * </pre>
 */

@FeatureScope
@Component(modules = LyAddCityModule.class, dependencies = AppComponent.class)
public interface LyAddCityComponent {
    /**
     * Sets the activity's injectable members from this graph.
     */
    void inject(LyAddCityActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LyAddCityContract.View view);

        Builder appComponent(AppComponent appComponent);

        LyAddCityComponent build();
    }
}
