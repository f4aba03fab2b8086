/*
 * Supplies the view passed to the constructor and hands a concrete model back as its contract
 * type, through two @Provides methods.
 */
package unnamed

import androidx.annotation.Keep
import com.module.livinindex.model.LyLifeIndexTabModel

import dagger.Provides

@Keep
class LifeIndexPresenter(
        private val view: LifeIndexTabContract.LifeIndexView) {

    @FeatureScope
    @Provides
    fun getView(): LifeIndexTabContract.LifeIndexView {
        return view
    }

    /**
     * Returns the model unchanged, typed as the contract interface.
     */
    @FeatureScope
    @Provides
    fun toPresentation(model: LyLifeIndexTabModel): LifeIndexTabContract.LifeIndexModel {
        return model
    }
}
