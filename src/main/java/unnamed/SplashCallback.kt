package unnamed

import com.dallelor.main.modules.flash.entitys.LySplashEntity

/**
 * The hot splash's picture, or that it could not be had.
 */
interface SplashCallback {
    fun onSplashLoaded(splashEntity: LySplashEntity)
    fun onLoadError()
}
