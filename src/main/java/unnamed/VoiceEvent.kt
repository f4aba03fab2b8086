/*
 * Immutable event carrying one area code, with equality based on areaCode.
 */
package unnamed

data class VoiceEvent(
    val areaCode: String
)
