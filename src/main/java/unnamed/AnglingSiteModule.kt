package unnamed

import com.module.fortyfivedays.mvp.model.LyAnglingSiteModel

/** The fishing page's view, and its model as the contract's model. */
class AnglingSiteModule(private val view: AnglingSiteContract.AnglingSiteView) {

    fun provideView(): AnglingSiteContract.AnglingSiteView = view

    fun provideModel(model: LyAnglingSiteModel): AnglingSiteContract.AnglingSiteModel = model
}
