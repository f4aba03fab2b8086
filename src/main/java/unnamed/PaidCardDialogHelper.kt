package unnamed

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.service.redpacket.bean.RedPacketPojo

/** After the paid card was bought: the next packet can be received now, or after a skip video. */
class PaidCardDialogHelper(private val activity: FragmentActivity) {

    interface PaidCardDialogListener {
        fun onConfirm(dialog: Dialog)
    }

    fun showReceive(listener: PaidCardDialogListener, pojo: RedPacketPojo?) {
        var dialog: Dialog? = null
        dialog = RedPacketDialogHelper.show(activity, "开通成功", "红包${pojo?.nextMoney ?: 0}元可以领取了", "立即领取", "稍后") {
            listener.onConfirm(dialog!!)
        }
    }

    fun showUnreceive(listener: PaidCardDialogListener, pojo: RedPacketPojo?) {
        var dialog: Dialog? = null
        dialog = RedPacketDialogHelper.show(activity, "开通成功", "看视频跳过等待，领取${pojo?.nextMoney ?: 0}元", "跳过等待", "稍后") {
            listener.onConfirm(dialog!!)
        }
    }
}
