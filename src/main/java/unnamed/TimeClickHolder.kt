/*
 * Passes each onTimeClicked call and its TimeEntity straight to clickListener.
 */
package unnamed

class TimeClickHolder(val clickListener:(timeEntity:TimeEntity)->Unit) {
    fun onTimeClicked(timeEntity: TimeEntity) {
        clickListener(timeEntity)
    }
}
