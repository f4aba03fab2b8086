/*
 * Dagger component that injects LyAnglingSiteActivity using AnglingSiteModule, with AppComponent
 * bindings as a dependency, under FeatureScope.
 */
package unnamed

import com.jess.arms.di.component.AppComponent
import com.module.fishing.mvp.ui.activity.LyAnglingSiteActivity
import dagger.Component

@FeatureScope
@Component(modules = [AnglingSiteModule::class], dependencies = [AppComponent::class])
interface AnglingSiteComponent {
    fun inject(activity: LyAnglingSiteActivity)
}
