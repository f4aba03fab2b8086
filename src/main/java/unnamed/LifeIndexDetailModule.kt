/*
 * Dagger module that supplies, in fragment scope, the view given to its constructor and binds
 * LyLifeIndexDetailFragmentModel as the presenter contract.
 */
package unnamed

import com.module.livinindex.model.LyLifeIndexDetailFragmentModel

import dagger.Module
import dagger.Provides

@Module
class LifeIndexDetailModule(private val view: ViewContract.View2) {
    @FragmentScope
    @Provides
    fun getView(): ViewContract.View2 {
        return view
    }

    @FragmentScope
    @Provides
    fun provideModel(model: LyLifeIndexDetailFragmentModel): ViewContract.Presenter {
        return model
    }
}
