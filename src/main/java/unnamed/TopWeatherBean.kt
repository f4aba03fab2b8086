/*
 * An immutable weather summary whose position defaults to 2. The format methods append a degree
 * sign and show "-" for a null temperature.
 */
package unnamed

data class TopWeatherBean constructor(
    @JvmField
    val leftDesc: Int?,
    @JvmField
    val highTemp: String?,
    @JvmField
    val lowTemp: String?,
    @JvmField
    val position: Int? = 2
) {
    fun getLeftDesc(): Int? = leftDesc

    fun getHighTemp(): String? = highTemp

    fun getLowTemp(): String? = lowTemp

    fun getPosition(): Int? = position

    fun formatHighTemp() = "${highTemp ?: "-"}°"

    fun formatLowTemp() = "${lowTemp ?: "-"}°"
}
