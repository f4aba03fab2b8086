package unnamed

import com.module.livinindex.model.LyLifeIndexTabModel

@Keep2
class LifeIndexPresenter(
        private val view: LifeIndexTabContract.LifeIndexView) {

    @FeatureScope
    @Provides2
    fun getView(): LifeIndexTabContract.LifeIndexView {
        return view
    }

    @FeatureScope
    @Provides2
    fun toPresentation(model: LyLifeIndexTabModel): LifeIndexTabContract.LifeIndexModel {
        return model
    }
}
