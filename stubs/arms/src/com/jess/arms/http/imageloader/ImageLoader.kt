// Stand-in for MVPArms' ImageLoader: holds the image loading strategy that the GlobalConfigModule chose.
package com.jess.arms.http.imageloader

/**
 * The app's image loader, holding the loading strategy the configuration chose.
 */
class ImageLoader(@JvmField var strategy: Any?)
