package unnamed

/**
 * The app's image loader, holding the loading strategy the configuration chose.
 */
class ImageLoader2(@JvmField var strategy: Any?)
