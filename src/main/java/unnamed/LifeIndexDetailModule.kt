package unnamed

import com.module.livinindex.model.LyLifeIndexDetailFragmentModel

@Module
class LifeIndexDetailModule(private val view: ViewContract.View2) {
    @FragmentScope
    @Provides2
    fun getView(): ViewContract.View2 {
        return view
    }

    /**
     * Binds the concrete model as the Presenter contract, one per fragment scope.
     */
    @FragmentScope
    @Provides2
    fun provideModel(model: LyLifeIndexDetailFragmentModel): ViewContract.Presenter {
        return model
    }
}
