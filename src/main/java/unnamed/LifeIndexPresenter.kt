package unnamed

import com.module.livinindex.model.LyLifeIndexTabModel

@Keep2
class LifeIndexPresenter(
        private val view: LifeIndexContract.LifeIndexView) {

    @FeatureScope
    @Provides2
    fun getView(): LifeIndexContract.LifeIndexView {
        return view
    }

    @FeatureScope
    @Provides2
    fun toPresentation(model: LyLifeIndexTabModel): LifeIndexContract.LifeIndexModel {
        return model
    }
}
