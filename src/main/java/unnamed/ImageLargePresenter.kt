package unnamed

/**
 * A screen's presenter: started when created, destroyed with its screen.
 */
interface ImageLargePresenter {
    fun onStart()

    fun onDestroy()
}
