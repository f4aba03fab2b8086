package unnamed

import com.module.livinindex.model.LyLifeindexDetailModel

import dagger.Provides

@Keep2
class LyDetailPresenterModule(private val view: LifeIndexContract.LifeIndexView) {

    @FeatureScope
    @Provides
    fun getView(): LifeIndexContract.LifeIndexView {
        return view
    }

    @FeatureScope
    @Provides
    fun asPresenterModel(model: LyLifeindexDetailModel): LifeIndexContract.LifeIndexApi {
        return model
    }
}
