package unnamed

/** The desktop widget sizes, as the receivers name them to AppWidgetManagerHelper. */
object WidgetType {
    const val TYPE_4X1 = 1
    const val TYPE_4X2 = 2
    const val TYPE_4X3 = 3
    const val TYPE_5X1 = 5
}
