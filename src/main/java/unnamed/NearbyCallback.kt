package unnamed

import com.service.surrounding.bean.SurroundingEntity

/** Gets the nearby areas of a request (null when there are none or it failed). */
fun interface NearbyCallback {
    fun onFinish(list: List<SurroundingEntity>?)
}
