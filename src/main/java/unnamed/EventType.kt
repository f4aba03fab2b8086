package unnamed

/**
 * How a tab was asked for (TsHomeTabEvent.playType): DEFAULT (also DEFAULT_TYPE) is a plain switch,
 * DAY and MONTH open the voice page at the day or the month broadcast, VOICE plays from a card,
 * SWITCH_TAB (also TAB_SWITCH) only switches to the voice tab.
 */
object EventType {
    const val DEFAULT = 0
    const val DEFAULT_TYPE = DEFAULT
    const val DAY = 1
    const val MONTH = 2
    const val VOICE = 3
    const val SWITCH_TAB = 4
    const val TAB_SWITCH = SWITCH_TAB
}
