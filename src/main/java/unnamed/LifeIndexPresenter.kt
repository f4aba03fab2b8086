package unnamed

import androidx.annotation.Keep
import com.module.livinindex.model.LyLifeIndexTabModel

@Keep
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
