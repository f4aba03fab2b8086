@file:JvmName("TickerModeMapping")

package unnamed

import kotlinx.coroutines.channels.TickerMode

/**
 * Case number of each [TickerMode], indexed by ordinal.
 */
@JvmField
val tickerModeCases = IntArray(TickerMode.values().size).also {
    // Numbering starts at 1; a mode not assigned here would read 0.
    it[TickerMode.FIXED_PERIOD.ordinal] = 1
    it[TickerMode.FIXED_DELAY.ordinal] = 2
}
