package unnamed

/** The agriculture video row's name for the date popup (DateChoosePopupHelper). */
object DatePickerManager {
    @JvmStatic
    val instance: DateChoosePopupHelper?
        get() = DateChoosePopupHelper.getInstance()
}
