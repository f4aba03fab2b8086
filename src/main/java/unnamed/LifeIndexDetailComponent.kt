/*
 * Declares injection of LyLifeIndexDetailFragment, with AppComponent as a dependency and
 * LifeIndexDetailModule as a module.
 */
package unnamed

import com.jess.arms.di.component.AppComponent
import com.module.livinindex.fragment.LyLifeIndexDetailFragment

@dm(dependencies = [AppComponent::class], modules = [LifeIndexDetailModule::class])
@FragmentScope
interface LifeIndexDetailComponent {

    fun inject(fragment: LyLifeIndexDetailFragment)
}
