/*
 * Dagger module that supplies the view passed to its constructor and exposes
 * LyLifeindexDetailModel as the LifeIndexApi, both at FeatureScope.
 */
package unnamed

import androidx.annotation.Keep
import com.module.livinindex.model.LyLifeindexDetailModel

import dagger.Provides

@Keep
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
