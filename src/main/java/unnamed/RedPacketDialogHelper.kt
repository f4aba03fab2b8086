package unnamed

import android.content.Context
import android.view.View
import android.widget.EditText
import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R
import com.service.redpacket.bean.RedPacketPojo

/** The red-packet page's dialogs: each has a text, an ok and a cancel answered through DialogCallback. */
object RedPacketDialogHelper {

    interface DialogCallback {
        fun cancel()
        fun ok()
    }

    /** One red-packet dialog; onOk gets the typed phone number when withPhone. */
    @JvmStatic
    fun show(context: Context, title: String, content: String, ok: String, cancel: String,
             withPhone: Boolean = false, onCancel: () -> Unit = {}, onOk: (String) -> Unit): TsBaseCenterDialog {
        val dialog = TsBaseCenterDialog(context, R.layout.ly_dialog_red_packet)
        dialog.setText(R.id.rp_dialog_title, title)
        dialog.setText(R.id.rp_dialog_content, content)
        dialog.setText(R.id.rp_dialog_ok, ok)
        dialog.setText(R.id.rp_dialog_cancel, cancel)
        val phone = dialog.getView(R.id.rp_dialog_phone) as EditText
        phone.visibility = if (withPhone) View.VISIBLE else View.GONE
        dialog.setOnClickListener(R.id.rp_dialog_ok) {
            dialog.dismiss()
            onOk(phone.text.toString())
        }
        dialog.setOnClickListener(R.id.rp_dialog_cancel) {
            dialog.dismiss()
            onCancel()
        }
        dialog.show()
        return dialog
    }

    private fun show(context: Context, title: String, content: String, ok: String, cancel: String, callback: DialogCallback) {
        show(context, title, content, ok, cancel, false, { callback.cancel() }) { callback.ok() }
    }

    @JvmStatic
    fun showBackReceive(context: Context, callback: DialogCallback) =
        show(context, "红包可以领取了", "现在离开就领不到这个红包了", "看视频领取", "残忍离开", callback)

    @JvmStatic
    fun showBackUnmock(context: Context, pojo: RedPacketPojo?, callback: DialogCallback) =
        show(context, "还有${pojo?.surplusCount ?: 0}个红包没领", "看视频可跳过等待，马上领取", "跳过等待", "残忍离开", callback)

    @JvmStatic
    fun showKeep(context: Context, callback: DialogCallback) =
        show(context, "确定放弃红包吗", "看完视频即可领取", "继续领取", "放弃", callback)

    @JvmStatic
    fun showExchangeSuccess(context: Context, callback: DialogCallback) =
        show(context, "兑换成功", "话费将充值到您绑定的手机号", "好的", "关闭", callback)

    @JvmStatic
    fun showNext(context: Context, pojo: RedPacketPojo?, currentMoney: String, callback: DialogCallback) =
        show(context, "领取成功 ${currentMoney}元", "下一个红包${pojo?.nextMoney ?: 0}元，看视频跳过等待", "跳过等待", "稍后再来", callback)

    @JvmStatic
    fun showPaySuccessNext(context: Context, pojo: RedPacketPojo?, currentMoney: Int, callback: DialogCallback) =
        show(context, "开通成功，领取 ${currentMoney}元", "下一个红包${pojo?.nextMoney ?: 0}元，看视频跳过等待", "跳过等待", "稍后再来", callback)

    @JvmStatic
    fun showLogin(context: Context, callback: DialogCallback) =
        show(context, "请先登录", "登录后才能领取红包", "去登录", "取消", callback)

    @JvmStatic
    fun showSkip(context: Context, pojo: RedPacketPojo?, callback: DialogCallback) =
        show(context, "红包还没到领取时间", "看视频可跳过等待，马上领取", "跳过等待", "再等等", callback)

    @JvmStatic
    fun showMulti(context: Context, nextMoney: Int, paidMulti: Int, paidFree: Int, price: String?, callback: DialogCallback) =
        show(context, "红包翻${paidMulti}倍", "开通付费卡（${price ?: ""}元）本次可领${nextMoney * paidMulti}元，满${paidFree}元免费兑换", "立即开通", "直接领取${nextMoney}元", callback)
}
