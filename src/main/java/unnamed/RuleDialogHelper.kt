/*
 * One shared instance shows the red-packet rules through RedPacketDialogHelper, passing a title,
 * the rule text, two button labels and an empty trailing lambda.
 */
package unnamed

import android.content.Context

/** The red-packet rules. */
class RuleDialogHelper private constructor() {
    fun showRule(context: Context) {
        RedPacketDialogHelper.show(context, "活动规则",
            "每天可领5个红包，领取后需等待一段时间才能领下一个，看视频可跳过等待；余额满门槛后可兑换话费。", "知道了", "关闭") {}
    }

    companion object {
        private val instance = RuleDialogHelper()

        @JvmStatic
        fun getInstance(): RuleDialogHelper = instance
    }
}
