package unnamed

import com.module.livinindex.model.LyLifeindexDetailModel

@Keep2
class LyDetailPresenterModule(private val view: LifeIndexContract.LifeIndexView) {

    @FeatureScope
    @Provides2
    fun getView(): LifeIndexContract.LifeIndexView {
        return view
    }

    @FeatureScope
    @Provides2
    fun asPresenterModel(model: LyLifeindexDetailModel): LifeIndexContract.LifeIndexApi {
        return model
    }
}
