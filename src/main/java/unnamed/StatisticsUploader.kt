package unnamed

import com.component.statistic.base.LyStatistic

/**
 * Reports that the privacy policy was opened from the agreement dialog.
 */
object StatisticsUploader {
    @JvmStatic
    fun upload() {
        LyStatistic.onCustom("privacy_policy_click", hashMapOf<String, Any?>("source" to "protocol_dialog"))
    }
}
