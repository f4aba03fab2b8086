package unnamed

/** The weather video row's name for the date popup (DateChoosePopupHelper). */
object DatePopupHelper {
    @JvmStatic
    fun getInstance(): DateChoosePopupHelper = DateChoosePopupHelper.getInstance()
}
