/*
 * Dagger provider module that supplies the given weather view and binds LyMainModel as its data
 * source, both in FeatureScope.
 */
package unnamed

import androidx.annotation.Keep
import com.module.fortyfivedays.mvp.model.LyMainModel

import dagger.Provides

@Keep
class LyMainViewModule(private val view: LyMainContract.WeatherView) {

    @Provides
    @FeatureScope
    fun getView(): LyMainContract.WeatherView = view

    @Provides
    @FeatureScope
    fun provideModel(model: LyMainModel): LyMainContract.WeatherDataSource = model
}
