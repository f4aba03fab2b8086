package unnamed

/** A page closer that also wants to hear why locating failed (permission refused, or located nothing). */
interface LocationFailedFinisher : ActivityFinisher {
    fun onLocationFailed(reason: String?)
}
