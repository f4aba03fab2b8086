/*
 * DI module declaring a binding that builds a GraphicHolder from a LyWeatherGraphicModel.
 */
package unnamed

import com.module.meteorogram.mvp.model.LyWeatherGraphicModel

@DiModule
abstract class WeatherGraphicProvider {
    @DiBinds
    abstract fun createGraphicHolder(model: LyWeatherGraphicModel?): WeatherGraphic.GraphicHolder?

}
