package unnamed

import androidx.annotation.Keep
import com.module.livinindex.model.LyLifeindexDetailModel

@Keep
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
