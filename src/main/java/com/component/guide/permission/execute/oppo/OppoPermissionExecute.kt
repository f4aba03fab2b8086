/*
 * Supplies the OPPO-specific steps for four permission guides: self-start, power saving, quick
 * freezing and floating window. Each permission method first runs its base-class step and then
 * asks the base class to launch for the OPPO type and that permission. Only if that succeeds
 * (true, or a non-null Intent) does it build a GuideActivity intent with one to three rows of text
 * and image, chosen by mOVersion. getVersion fills mOVersion from PermissionHelper and has to run
 * before the permission methods, because a null or DEFAULT version falls into the empty else
 * branch and shows no guide. Every guide launch is posted with a 100 ms delay.
 */
package com.component.guide.permission.execute.oppo

import android.content.Context
import android.content.Intent

import com.component.guide.permission.base.BasePermission
import com.component.guide.permission.helper.PermissionHelper
import com.component.guide.permission.key.PermissionKey
import com.component.guide.permission.key.PermissionType
import com.component.guide.permission.ui.GuideActivity
import com.component.guide.permission.ui.view.WrapViewGenerator
import com.component.guide.permission.utils.PHandlerHelper
import com.component.guide.permission.utils.RomUtils
import com.cyberia.sky.R

class OppoPermissionExecute(context: Context, source: String) : BasePermission(context, source) {

    //oppo 版本定义
    var mOVersion: OVERSION? = null

    /**
     * 获取对应的版本类型！
     */
    override fun getVersion() {
        // Overwrites any earlier value on each call, and the when blocks below read it only at the
        // moment they run.
        mOVersion = PermissionHelper.getInstance().getOppoVersion()
    }


    /**
     * 自启动权限！
     */
    override fun selfStartingP() {
        // The base step runs first, whatever the outcome of the launch below.
        super.selfStartingP()
        // The guide is shown only when startActivity reports true; on false the method ends here.
        if (startActivity(PermissionType.OPPO, PermissionType.SELFSTARTING)) {
            // VA gets a one-row guide and VC a two-row guide; DEFAULT and null show nothing.
            when (mOVersion) {
                OVERSION.VA -> {  //VA的判断
                    val go = Intent(mContext, GuideActivity::class.java)
                    // NEW_TASK is needed because mContext may not be an Activity, and Android
                    // refuses to start an activity from a non-Activity context without it.
                    go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The !! throws NullPointerException if mContext is null, before any guide is
                    // posted.
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_ONE, mContext?.getString(R.string.oppo_self_va_default)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_ONE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_self_va_default))
                    // The guide is started 100 ms later, so the start is queued after the
                    // startActivity call above rather than made inside it.
                    PHandlerHelper.postDelay({
                        mContext?.startActivity(go)
                    }, 100)
                }
                OVERSION.VC -> {
                    val go = Intent(mContext, GuideActivity::class.java)
                    go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_ONE, mContext?.getString(R.string.oppo_self_vc_one)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_ONE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_self_vc_one))
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_TWO, mContext?.getString(R.string.oppo_self_vc_two)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_TWO, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_self_vc_two))
                    PHandlerHelper.postDelay({
                        mContext?.startActivity(go)
                    }, 100)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 省电策略！
     */
    override fun batteryOptimizationP() {
        super.batteryOptimizationP()
        if (startActivity(PermissionType.OPPO, PermissionType.BATTERYOPTIMIZATION)) {
            when (mOVersion) {
                // Only VC has a power-saving guide; VA, DEFAULT and null fall to the empty branch.
                OVERSION.VC -> {
                    val go = Intent(mContext, GuideActivity::class.java)
                    go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Row one reuses the self-start VC text and image, and only row two is
                    // specific to power saving.
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_ONE, mContext?.getString(R.string.oppo_self_vc_one)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_ONE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_self_vc_one))
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_TWO, mContext?.getString(R.string.oppo_power_vc_two)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_TWO, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_power_vc_two))
                    PHandlerHelper.postDelay({
                        mContext?.startActivity(go)
                    }, 100)
                }

                else -> {
                }
            }
        }
    }

    /**
     * 快速冻结权限！
     */
    override fun quickFreezingP() {
        super.quickFreezingP()
        // Unlike the other methods, this one asks for an Intent instead of a Boolean, and a null
        // result means no guide.
        val go: Intent? = startActivityResultIntent(PermissionType.OPPO, PermissionType.QUICKFREEZING)
        if (go != null) {
            when (mOVersion) {
                // Only VA has a quick-freezing guide; every other version shows nothing.
                OVERSION.VA -> {
                    val gotoActivity = Intent(mContext, GuideActivity::class.java)
                    gotoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The Intent from the base class is handed to GuideActivity as GUIDE_INTENT
                    // rather than started here.
                    gotoActivity.putExtra(PermissionKey.GUIDE_INTENT, go)
                    gotoActivity.putExtra(PermissionKey.GUIDE_TEXT_ROW_ONE, mContext?.getString(R.string.oppo_quick_freezing_va_one)!!)
                    gotoActivity.putExtra(PermissionKey.GUIDE_IMG_ROW_ONE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_quick_freezing_va_one))
                    gotoActivity.putExtra(PermissionKey.GUIDE_TEXT_ROW_TWO, mContext?.getString(R.string.oppo_quick_freezing_va_two)!!)
                    gotoActivity.putExtra(PermissionKey.GUIDE_IMG_ROW_TWO, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_quick_freezing_va_two))
                    // The row-three text is a format string filled with the app name from
                    // RomUtils; mContext!! throws if the context is null.
                    gotoActivity.putExtra(PermissionKey.GUIDE_TEXT_ROW_THREE, String.format(mContext?.getString(R.string.oppo_quick_freezing_va_three)!!,
                            RomUtils.instance.getAppName(mContext!!)))
                    gotoActivity.putExtra(PermissionKey.GUIDE_IMG_ROW_THREE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_quick_freezing_va_three))
                    PHandlerHelper.postDelay({
                        mContext?.startActivity(gotoActivity)
                    }, 100)
                }

                else -> {
                }
            }
        }
    }

    /**
     * 悬浮窗权限！
     */
    override fun floatingWindowP() {
        super.floatingWindowP()
        // Follows the same pattern as selfStartingP, but both VA and VC get a single row, each
        // with its own text and image.
        if (startActivity(PermissionType.OPPO, PermissionType.FLOATINGWINDOW)) {
            when (mOVersion) {
                OVERSION.VA -> {
                    val go = Intent(mContext, GuideActivity::class.java)
                    go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_ONE, mContext?.getString(R.string.oppo_toast_va_default)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_ONE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_toast_va_default))
                    PHandlerHelper.postDelay({
                        mContext?.startActivity(go)
                    }, 100)
                }
                OVERSION.VC -> {
                    val go = Intent(mContext, GuideActivity::class.java)
                    go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    go.putExtra(PermissionKey.GUIDE_TEXT_ROW_ONE, mContext?.getString(R.string.oppo_toast_vc_default)!!)
                    go.putExtra(PermissionKey.GUIDE_IMG_ROW_ONE, WrapViewGenerator.instance.getViewByResId(R.mipmap.oppo_guide_toast_vc_default))
                    PHandlerHelper.postDelay({
                        mContext?.startActivity(go)
                    }, 100)
                }
                else -> {
                }
            }
        }
    }

}
