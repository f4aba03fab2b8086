/*
 * Maps indicatorStyle to an Indicator: 2 gives RoundRectIndicator, 4 gives WormIndicator, and any
 * other value gives LineIndicator.
 */
package unnamed

object IndicatorFactory {
    fun createIndicator(indicatorOptions: IndicatorOptions): Indicator {
        when (indicatorOptions.indicatorStyle) {
            2 -> return RoundRectIndicator(indicatorOptions)
            4 -> return WormIndicator(indicatorOptions)
            else -> return LineIndicator(indicatorOptions)
        }
    }
}
