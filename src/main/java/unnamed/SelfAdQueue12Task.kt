package unnamed

import androidx.fragment.app.FragmentActivity

import com.dallelor.weather.helper.dialog.LyYywBaseTask

/**
 * 自营广告弹窗任务（队列 12）
 */
class SelfAdQueue12Task(
    @Nullable2
    activity: FragmentActivity?
) :
    LyYywBaseTask(
        activity,
    ) {

    init {
        // This runs after the LyYywBaseTask constructor, so that constructor does not see this
        // key.
        taskKey = TaskKeys.SELF_AD_PIC4
    }

    override fun handleDialog(@NonNull2 dialogEntity: DialogEntity) {
        // Passes the queue-12 constants: type "12", its picture tag and its label.
        showSelfAd(dialogEntity, adType, picTag, label)
    }

    companion object {
        @NonNull2
        const val adType: String = "12"

        @NonNull2
        const val picTag: String = "ly_selfad_pic4"

        @NonNull2
        const val label: String = "队列12"
    }
}
