package unnamed

/** What an hourly list tells its card: a tapped hour, and when it shows, is tapped or slid. */
interface Hour24Callback {
    fun onItemClick(position: Int) {}
    fun showStatistic() {}
    fun clickStatistic(position: Int) {}
    fun slidStatistic() {}
}

/** The 24-hour card's callback of a selected hour (a tap of an hour). */
interface Hour24ItemCallback : Hour24Callback {
    fun onItemSelected(position: Int)

    override fun onItemClick(position: Int) = onItemSelected(position)
}

typealias HourCallback = Hour24Callback
