/*
 * Route path constants for the panorama service and its two activities, held in a companion
 * object.
 */
package unnamed

interface PanoramaRoutes {
    companion object {
        const val PANORAMA_SERVICE = "/panorama/service"
        const val PANORAMA_ACTIVITY = "/panorama/PanoramaActivity"
        const val SCENIC_RECOMMEND_ACTIVITY = "/panorama/ScenicRecommendActivity"
    }
}
