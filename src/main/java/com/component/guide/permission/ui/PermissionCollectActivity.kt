/*
 * Shows a screen that lists background-related permissions (floating window, battery optimization,
 * self-start, background pop-up, lock screen, app freezing), with each row marked "已开启" or "去开启",
 * and sends row taps to PermissionPort. onCreate reads the source extra, sizes the status-bar
 * spacer and runs a Huawei- or Oppo-specific setup that hides rows and fills in their states. It
 * then reports which rows are visible. A tap stores the row's type in mPermissionType. The next
 * onResume passes that type to permissionStateManage, which either confirms the state directly
 * through isShowDialog or shows a confirmation dialog. The dialog's answer updates the row, saves
 * a boolean under the type key and reports a result event.
 */
package com.component.guide.permission.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.applog.tracker.Tracker
import com.component.guide.permission.databinding.ActivityPermissionCollectBinding
import com.component.guide.permission.dialog.PBaseBottomDialog
import com.component.guide.permission.event.EventHelper
import com.component.guide.permission.execute.huawei.HVERSION
import com.component.guide.permission.execute.oppo.OVERSION
import com.component.guide.permission.helper.PDialogHelper
import com.component.guide.permission.helper.PermissionHelper
import com.component.guide.permission.key.PermissionType
import com.component.guide.permission.mmkv.PMmkvUtil
import com.component.guide.permission.port.PermissionPort
import com.component.guide.permission.service.PermissionCallBackService
import com.comm.common_sdk.statusbar.NewStatusBarUtil
import com.comm.common_sdk.statusbar.StatusBarUtil
import com.component.guide.permission.utils.PermissionUtils
import com.component.guide.permission.utils.RomUtils
import com.cyberia.sky.R

import unnamed.ServiceLocator

class PermissionCollectActivity : AppCompatActivity() {

    /**
     * Set to null in onDestroy. The many mBinding!! uses assume they run between onCreate and
     * onDestroy.
     */
    var mBinding: ActivityPermissionCollectBinding? = null

    /**
     * Resolved once, when the activity is constructed, from the locator path. The `as` cast throws
     * during construction if the located object is not a PermissionCallBackService.
     */
    val mService: PermissionCallBackService =
        ServiceLocator.getInstance().build("/PApp/service/PermissionCallBackService")
            .navigation() as PermissionCallBackService

    /*当前弹窗*/
    private var mDialog: PBaseBottomDialog? = null

    /*来源*/
    private var mSource: String = ""

    /*当前点击的权限类型*/
    private var mPermissionType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPermissionCollectBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        intent?.let {
            // A missing extra leaves mSource as "", and that value is then sent with every event
            // this screen reports.
            mSource = it.getStringExtra(SOURCE) ?: ""
        }
        // Must come after inflation, because setStatusBar dereferences mBinding!! to resize the
        // spacer view.
        setStatusBar()
        initView()
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        // mDialog keeps its reference after dismissal, so onResume must check isShowing rather
        // than null alone.
        mDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // True only when a dialog exists and reports itself showing. A dialog dismissed in onPause
        // counts as not showing.
        val isShowing = mDialog != null && mDialog?.isShowing ?: false
        // Runs only after a row tap has set mPermissionType. For example, tapping the
        // floating-window row sets FLOATINGWINDOW, PermissionPort is called, and on the next
        // resume that row is re-checked. showConfigDialog clears the type, so a confirmation
        // dialog appears once per tap.
        if (!TextUtils.isEmpty(mPermissionType) && !isShowing) {
            permissionStateManage(mPermissionType!!)
        }
    }


    private fun initView() {
        // On ROMs other than Huawei and Oppo no row is hidden and no state text is set here.
        if (RomUtils.instance.isHuawei) {
            /**华为*/
            initHuawei()
        } else if (RomUtils.instance.isOppo) {
            /**oppo*/
            initOppo()
        } else if (!RomUtils.instance.isVivo) {
            RomUtils.instance.isMIUI
        }
        /**初始化按钮*/
        initOnClickListener()
        // Must run after the ROM-specific setup, because it reads the visibility that setup
        // assigns.
        setPermissionList()
        /**展示上报*/
        EventHelper.instance.onEventShow("quanxian_show", mSource)
    }


    /**
     * Hides the lock-screen and app-freezing rows. The background pop-up row is shown only for the
     * four listed Harmony versions. The lock-screen state text is never set here.
     */
    private fun initHuawei() {
        mBinding?.permissionLock?.visibility = View.GONE
        mBinding?.permissionQuick?.visibility = View.GONE
        /**后台弹窗的显示状态*/
        when (PermissionHelper.getInstance().getHuaweiVersion()) {
            HVERSION.HARMONY_V3, HVERSION.HARMONY_V2, HVERSION.HARMONY_V4, HVERSION.HARMONY_V10 -> {
                mBinding?.permissionBack?.visibility = View.VISIBLE
            }
            else -> {/**隐藏【后台弹窗】view*/
                mBinding?.permissionBack?.visibility = View.GONE
            }
        }
        /**查询权限*/
        val powerStateMIUI = PermissionUtils.instance
            .isOpenBatteryPermission(this) || PermissionUtils.instance
            .isOpenPermission(PermissionType.BATTERYOPTIMIZATION)
        // Each state is true if either the system check or isOpenPermission for the type is true.
        // The dialog and isShowDialog both save booleans under these same type keys.
        val toastStateMIUI = PermissionUtils.instance
            .isOpenToastPermission(this) || PermissionUtils.instance
            .isOpenPermission(PermissionType.FLOATINGWINDOW)
        //悬浮窗
        if (toastStateMIUI) {
            setTextOpen(mBinding!!.tvToastState)
        } else {
            setTextJumpOpen(mBinding!!.tvToastState)
        }
        //电池优化
        if (powerStateMIUI) {
            setTextOpen(mBinding!!.tvPowerState)
        } else {
            setTextJumpOpen(mBinding!!.tvPowerState)
        }
        //自启动
        if (PermissionUtils.instance
                .isOpenPermission(PermissionType.SELFSTARTING)
        ) {
            setTextOpen(mBinding!!.tvSelfState)
        } else {
            setTextJumpOpen(mBinding!!.tvSelfState)
        }
        //后台弹窗
        if (PermissionUtils.instance
                .isOpenPermission(PermissionType.POPUPBACKGROUND)
        ) {
            setTextOpen(mBinding!!.tvBackState)
        } else {
            setTextJumpOpen(mBinding!!.tvBackState)
        }

    }


    /**
     * Version VA hides the background and lock rows, VC hides the freeze and background rows, and
     * other versions keep every row. Unlike the Huawei setup, this one also sets the app-freezing
     * state.
     */
    private fun initOppo() {
        /**后台弹窗的显示状态*/
        when (PermissionHelper.getInstance().getOppoVersion()) {
            OVERSION.VA -> {/**隐藏【后台弹窗】【锁屏权限】2个view*/
                mBinding?.permissionBack?.visibility = View.GONE
                mBinding?.permissionLock?.visibility = View.GONE
            }
            OVERSION.VC -> {/**隐藏【应用速冻】【后台弹窗】2个view*/
                mBinding?.permissionQuick?.visibility = View.GONE
                mBinding?.permissionBack?.visibility = View.GONE
            }
            else -> {}
        }

        /**查询权限*/
        val powerStateMIUI = PermissionUtils.instance.isOpenBatteryPermission(this) ||
                PermissionUtils.instance.isOpenPermission(PermissionType.BATTERYOPTIMIZATION)
        val toastStateMIUI = PermissionUtils.instance.isOpenToastPermission(this) ||
                PermissionUtils.instance.isOpenPermission(PermissionType.FLOATINGWINDOW)
        //悬浮窗
        if (toastStateMIUI) {
            setTextOpen(mBinding!!.tvToastState)
        } else {
            setTextJumpOpen(mBinding!!.tvToastState)
        }
        //电池优化
        if (powerStateMIUI) {
            setTextOpen(mBinding!!.tvPowerState)
        } else {
            setTextJumpOpen(mBinding!!.tvPowerState)
        }
        //自启动
        if (PermissionUtils.instance
                .isOpenPermission(PermissionType.SELFSTARTING)
        ) {
            setTextOpen(mBinding!!.tvSelfState)
        } else {
            setTextJumpOpen(mBinding!!.tvSelfState)
        }
        //后台弹窗
        if (PermissionUtils.instance
                .isOpenPermission(PermissionType.POPUPBACKGROUND)
        ) {
            setTextOpen(mBinding!!.tvBackState)
        } else {
            setTextJumpOpen(mBinding!!.tvBackState)
        }
        //应用速冻
        if (PermissionUtils.instance.isOpenPermission(PermissionType.QUICKFREEZING)) {
            setTextOpen(mBinding!!.tvQuickState)
        } else {
            setTextJumpOpen(mBinding!!.tvQuickState)
        }
    }


    /**
     * Each row handler records its permission type before calling PermissionPort, so that onResume
     * knows which row to re-check when the activity comes back.
     */
    private fun initOnClickListener() {
        /**客服*/
        mBinding?.tvkf?.setOnClickListener {
            Tracker.onClick(it)
            mService.jumpWxCustomer(this)
        }
        /**返回*/
        mBinding?.remindActBack?.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        /**悬浮窗*/
        mBinding?.permissionToast?.setOnClickListener {
            Tracker.onClick(it)
            mPermissionType = PermissionType.FLOATINGWINDOW
            PermissionPort.instance.floatingWindowP(this, mSource)
        }
        /**电池优化*/
        mBinding?.permissionPower?.setOnClickListener {
            Tracker.onClick(it)
            mPermissionType = PermissionType.BATTERYOPTIMIZATION
            PermissionPort.instance.batteryOptimizationP(this, mSource)
        }
        /**后台弹窗*/
        mBinding?.permissionBack?.setOnClickListener {
            Tracker.onClick(it)
            mPermissionType = PermissionType.POPUPBACKGROUND
            PermissionPort.instance.popUpBackgroundP(this, mSource)
        }
        /**自启动*/
        mBinding?.permissionSelf?.setOnClickListener {
            Tracker.onClick(it)
            mPermissionType = PermissionType.SELFSTARTING
            PermissionPort.instance.selfStartingP(this, mSource)
        }
        /**锁屏权限*/
        mBinding?.permissionLock?.setOnClickListener {
            Tracker.onClick(it)
            mPermissionType = PermissionType.LOCKSCREEN
            PermissionPort.instance.lockScreenP(this, mSource)
        }
        /**应用速冻*/
        mBinding?.permissionQuick?.setOnClickListener {
            Tracker.onClick(it)
            mPermissionType = PermissionType.QUICKFREEZING
            PermissionPort.instance.quickFreezingP(this, mSource)
        }
    }

    /**管理权限*/
    private fun permissionStateManage(clickPType: String) {
        // When isShowDialog settles the state itself, no dialog appears and mPermissionType stays
        // set, so a later resume checks that type again.
        if (!isShowDialog(clickPType)) return
        if (clickPType == PermissionType.SELFSTARTING) {
            // Each branch pairs a type with its dialog label and its state TextView. Cancel marks
            // the row "去开启" with the result "用户说失败", and confirm marks it "已开启" with "用户说成功". A
            // type that matches no branch shows nothing.
            showConfigDialog("自启动", clickPType, object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    setTextJumpOpen(mBinding!!.tvSelfState, clickPType, true, true)
                }
                override fun onConfirm(dialog: Dialog?) {
                    setTextOpen(mBinding!!.tvSelfState, clickPType, true, true)
                }
            })
        } else if (clickPType == PermissionType.BATTERYOPTIMIZATION) {
            showConfigDialog("电池优化", clickPType, object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    setTextJumpOpen(mBinding!!.tvPowerState, clickPType, true, true)
                }
                override fun onConfirm(dialog: Dialog?) {
                    setTextOpen(mBinding!!.tvPowerState, clickPType, true, true)
                }
            })
        } else if (clickPType == PermissionType.LOCKSCREEN) {
            showConfigDialog("锁屏权限", clickPType, object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    setTextJumpOpen(mBinding!!.tvLockState, clickPType, true, true)
                }
                override fun onConfirm(dialog: Dialog?) {
                    setTextOpen(mBinding!!.tvLockState, clickPType, true, true)
                }
            })
        } else if (clickPType == PermissionType.POPUPBACKGROUND) {
            showConfigDialog("后台弹出", clickPType, object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    setTextJumpOpen(mBinding!!.tvBackState, clickPType, true, true)
                }

                override fun onConfirm(dialog: Dialog?) {
                    setTextOpen(mBinding!!.tvBackState, clickPType, true, true)
                }
            })
        } else if (clickPType == PermissionType.FLOATINGWINDOW) {
            /**悬浮窗*/
            showConfigDialog("悬浮窗", clickPType, object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    setTextJumpOpen(mBinding!!.tvToastState, clickPType, true, true)
                }
                override fun onConfirm(dialog: Dialog?) {
                    setTextOpen(mBinding!!.tvToastState, clickPType, true, true)
                }
            })
        } else if (clickPType == PermissionType.QUICKFREEZING) {
            showConfigDialog("应用速冻", clickPType, object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    setTextJumpOpen(mBinding!!.tvQuickState, clickPType, true, true)
                }
                override fun onConfirm(dialog: Dialog?) {
                    setTextOpen(mBinding!!.tvQuickState, clickPType, true, true)
                }
            })
        }
    }

    /**显示权限确认弹窗*/
    private fun showConfigDialog(
        permissionName: String,
        cacheKey: String,
        call: PDialogHelper.DialogCallback
    ) {
        // The wrapper first runs the caller's row update and event, then saves the user's answer
        // under cacheKey (the permission type). Cancel stores false and confirm stores true.
        mDialog = PDialogHelper.showPermissionEnsureDialog(this, permissionName,
            object : PDialogHelper.DialogCallback {
                override fun onCancel(dialog: Dialog?) {
                    call.onCancel(dialog)
                    PMmkvUtil.instance.putBoolean(cacheKey, false)
                }
                override fun onConfirm(dialog: Dialog?) {
                    call.onConfirm(dialog)
                    PMmkvUtil.instance.putBoolean(cacheKey, true)
                }
            })
        // Cleared as soon as the dialog is shown, so resuming while the dialog is up or after it
        // closes does not open a second one for the same tap.
        mPermissionType = null
    }

    /**
     * 数据埋点 - 权限设置 - 记录当前显示的权限项
     **/
    private fun setPermissionList() {
        // Rows are added in a fixed order: self-start, background pop-up, floating window,
        // battery, lock screen, freezing. For example, on Huawei with a non-listed version the
        // lock, freeze and background rows are hidden, so the list is [SELFSTARTING,
        // FLOATINGWINDOW, BATTERYOPTIMIZATION].
        val list = ArrayList<String>()
        if (mBinding?.permissionSelf?.visibility == View.VISIBLE) {
            list.add(PermissionType.SELFSTARTING)
        }
        if (mBinding?.permissionBack?.visibility == View.VISIBLE) {
            list.add(PermissionType.POPUPBACKGROUND)
        }
        if (mBinding?.permissionToast?.visibility == View.VISIBLE) {
            list.add(PermissionType.FLOATINGWINDOW)
        }
        if (mBinding?.permissionPower?.visibility == View.VISIBLE) {
            list.add(PermissionType.BATTERYOPTIMIZATION)
        }
        if (mBinding?.permissionLock?.visibility == View.VISIBLE) {
            list.add(PermissionType.LOCKSCREEN)
        }
        if (mBinding?.permissionQuick?.visibility == View.VISIBLE) {
            list.add(PermissionType.QUICKFREEZING)
        }
        PermissionHelper.getInstance().setPermissionList(list)
    }


    private fun setStatusBar() {
        /**设置状态颜色*/
        StatusBarUtil.setColor(this, resources.getColor(R.color.app_theme_bg_color), 0)
        NewStatusBarUtil.setLightStatusBar(this, false, true)
        // The spacer's height is set to the system status-bar height so that content starts below
        // the bar. The cast requires the spacer's parent to be a LinearLayout.
        val layoutParams =
            mBinding!!.weatherPlaceholderLeft.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = getStatusBarHeight(this)
        mBinding?.weatherPlaceholderLeft?.layoutParams = layoutParams
    }

    /***为权限赋值TXT*/
    fun setTextOpen(textView: TextView) {
        // Used during the initial state fill. It passes an empty type and no event, so nothing is
        // reported.
        setTextOpen(textView, "", false, false)
    }

    fun setTextOpen(
        textView: TextView,
        type: String,
        isEvent: Boolean,
        isUserClick: Boolean
    ) {
        textView.text = "已开启"
        textView.setTextColor(resources.getColor(R.color.p_right_text_color_open))
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // isUserClick separates an answer the user gave in the dialog ("用户说成功") from a state the
        // code detected ("成功"). The event is sent only when isEvent is true.
        val result = if (isUserClick) "用户说成功" else "成功"
        if (isEvent) {
            EventHelper.instance.onEventPermissionState(
                "quanxian_result", mSource,
                PermissionHelper.getInstance().getPermissionName(type), result
            )
        }
    }

    fun setTextJumpOpen(textView: TextView) {
        setTextJumpOpen(textView, "", false, false)
    }

    fun setTextJumpOpen(
        textView: TextView,
        type: String,
        isEvent: Boolean,
        isUserClick: Boolean
    ) {
        textView.text = "去开启"
        textView.setTextColor(resources.getColor(R.color.p_right_text_color_default))
        // Adds the right-hand arrow icon that marks the row as actionable. setTextOpen clears all
        // compound drawables, which removes it again.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getDrawable(R.mipmap.p_icon_right),
            null
        )
        val result = if (isUserClick) "用户说失败" else "失败"
        if (isEvent) {
            EventHelper.instance.onEventPermissionState(
                "quanxian_result", mSource,
                PermissionHelper.getInstance().getPermissionName(type), result
            )
        }
    }

    companion object {
        private const val SOURCE = "source"
        /**
         * Entry point for this screen. The source string travels in the extra under SOURCE and is
         * attached to every analytics event.
         */
        fun startPermissionActivity(context: Context, source: String) {
            val intent = Intent(context, PermissionCollectActivity::class.java)
            intent.putExtra(SOURCE, source)
            context.startActivity(intent)
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks up the framework's status_bar_height dimension by name and returns its pixel size.
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        result = context.resources.getDimensionPixelSize(resourceId)

        return result
    }


    /**
     * Only battery optimization and floating window on Huawei or Oppo can skip the dialog. If the
     * system check reports the permission granted, the row is marked open with the detected
     * result, true is saved under the type, and false is returned. For example, on Oppo with the
     * battery permission already granted, the dialog is skipped. Every other type, or any other
     * ROM, returns true and shows the dialog.
     */
    fun isShowDialog(clickPType: String): Boolean {
        if (clickPType == PermissionType.BATTERYOPTIMIZATION) {
            return if ((RomUtils.instance.isHuawei || RomUtils.instance.isOppo)
                && PermissionUtils.instance.isOpenBatteryPermission(this)
            ) {
                setTextOpen(mBinding!!.tvPowerState, clickPType, true, false)
                PMmkvUtil.instance.putBoolean(clickPType, true)
                false
            } else {
                true
            }
        } else if (clickPType == PermissionType.FLOATINGWINDOW) {
            return if ((RomUtils.instance.isHuawei || RomUtils.instance.isOppo)
                && PermissionUtils.instance.isOpenToastPermission(this)
            ) {
                setTextOpen(mBinding!!.tvToastState, clickPType, true, false)
                PMmkvUtil.instance.putBoolean(clickPType, true)
                false
            } else {
                true
            }
        } else {
            return true
        }
    }


}
