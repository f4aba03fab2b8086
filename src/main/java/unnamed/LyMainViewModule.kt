package unnamed

import androidx.annotation.Keep
import com.module.fortyfivedays.mvp.model.LyMainModel

@Keep
class LyMainViewModule(private val view: LyMainContract.WeatherView) {

    /**
     * Hands the view passed to the constructor to the feature-scoped graph.
     */
    @Provides2
    @FeatureScope
    fun getView(): LyMainContract.WeatherView = view

    /**
     * Binds LyMainModel as the model contract implementation.
     */
    @Provides2
    @FeatureScope
    fun provideModel(model: LyMainModel): LyMainContract.WeatherDataSource = model
}
