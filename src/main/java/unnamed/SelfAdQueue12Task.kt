/*
 * Dialog task for the queue-12 self-run ad. It registers under TaskKeys.SELF_AD_PIC4 and passes
 * each dialog entity to showSelfAd with the fixed type, picture tag and label constants below.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentActivity

import com.dallelor.weather.helper.dialog.LyYywBaseTask

/**
 * 自营广告弹窗任务（队列 12）
 */
class SelfAdQueue12Task(
    @Nullable
    activity: FragmentActivity?
) :
    LyYywBaseTask(
        activity,
    ) {

    init {
        taskKey = TaskKeys.SELF_AD_PIC4
    }

    override fun handleDialog(@NonNull dialogEntity: DialogEntity) {
        showSelfAd(dialogEntity, adType, picTag, label)
    }

    companion object {
        @NonNull
        const val adType: String = "12"

        @NonNull
        const val picTag: String = "ly_selfad_pic4"

        @NonNull
        const val label: String = "队列12"
    }
}
