/*
 * Shows guide screens after each permission hook. Every override first runs the base hook, then
 * calls the inherited startActivity with "XIAOMI" and a kind key, and stops if that returns false.
 * Otherwise it branches on mVersion, which getVersion fills from Build.ID and Build.FINGERPRINT.
 * It then builds an Intent for GuideActivity carrying numbered text and image rows and starts it
 * through PHandlerHelper.postDelay after 100 ms. getVersion must have run and matched before a
 * hook is called: while mVersion is null, each when falls to its empty else branch and nothing is
 * posted.
 */
package com.component.guide.permission.execute.xiaomi

import android.content.Context
import android.content.Intent
import android.os.Build

import com.component.guide.permission.base.BasePermission
import com.component.guide.permission.key.PermissionKey
import com.component.guide.permission.ui.GuideActivity
import com.component.guide.permission.ui.view.WrapViewGenerator
import com.component.guide.permission.utils.PHandlerHelper
import com.cyberia.sky.R

class XiaomiPermissionExecute(
    context: Context,
    source: String,
) : BasePermission(context, source) {

    /**
     * Holds the result of getVersion and stays null until a prefix and a version both match.
     * getVersion never clears it, so a later call that does not match keeps the earlier value. It
     * is public and can also be set from outside.
     */
    var mVersion: VERSION? = null

    // 后台弹出界面
    override fun popUpBackgroundP() {
        // The base hook runs before the gate below, so it runs even when no guide is shown.
        super.popUpBackgroundP()
        // The inherited startActivity decides whether to continue; "BACKGROUND" is this hook's
        // kind key, and each hook passes its own key.
        if (!startActivity("XIAOMI", "BACKGROUND")) {
            return
        }
        // A null mVersion, or a version with no branch here, reaches the empty else and shows
        // nothing.
        when (mVersion) {
            // QKQV12 gets a single-row guide: one text string and one image.
            VERSION.QKQV12 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                // Each row is a text extra and an image extra under matching ROW keys; the image
                // value is whatever WrapViewGenerator returns for the mipmap id.
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_background_default_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_backshow_default)
                )
                // The start is posted with a 100 ms delay instead of being made directly, so it
                // runs on a later turn after this method has returned; the ?. call skips the start
                // if mContext is null when it fires.
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            // UKQ816 and QP1A12 share a two-row layout. Row one uses the common
            // xm_guide_other_default image and row two uses the screen-specific image.
            VERSION.UKQ816, VERSION.QP1A12 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_background_default_ukq_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_other_default)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_TWO,
                    mContext?.getString(R.string.xm_background_default_ukq_two)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_TWO,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_backshow_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            else -> {}
        }
    }

    // 悬浮窗
    override fun floatingWindowP() {
        super.floatingWindowP()
        // This hook uses the same gate as popUpBackgroundP with the "TOAST" key, and the version
        // split mirrors it: one row for QKQV12 and two rows for UKQ816 and QP1A12.
        if (!startActivity("XIAOMI", "TOAST")) {
            return
        }
        when (mVersion) {
            VERSION.QKQV12 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_toast_default_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_toast_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            VERSION.UKQ816, VERSION.QP1A12 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_toast_default_ukq_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_other_default)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_TWO,
                    mContext?.getString(R.string.xm_toast_default_ukq_two)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_TWO,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_toast_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            else -> {}
        }
    }

    // 顶部状态栏通知
    override fun bannerNotificationP() {
        super.bannerNotificationP()
        // Uses the "NOTICE" key.
        if (!startActivity("XIAOMI", "NOTICE")) {
            return
        }
        when (mVersion) {
            // All three known versions share one three-row layout here, so only the null or
            // unknown case differs.
            VERSION.QKQV12, VERSION.QP1A12, VERSION.UKQ816 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_notify_default_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_notify_one_default)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_TWO,
                    mContext?.getString(R.string.xm_notify_default_two)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_TWO,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_notify_two_default)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_THREE,
                    mContext?.getString(R.string.xm_notify_default_three)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_THREE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_notify_two_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            else -> {}
        }
    }

    // 自启动界面
    override fun selfStartingP() {
        super.selfStartingP()
        // Uses the "SELF" key; every known version gets the same single-row guide.
        if (!startActivity("XIAOMI", "SELF")) {
            return
        }
        when (mVersion) {
            VERSION.QKQV12, VERSION.QP1A12, VERSION.UKQ816 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_self_default_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_autoboot_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            else -> {}
        }
    }

    // 电池优化界面
    override fun batteryOptimizationP() {
        super.batteryOptimizationP()
        // Uses the "BATTERY" key; every known version gets the same single-row guide.
        if (!startActivity("XIAOMI", "BATTERY")) {
            return
        }
        when (mVersion) {
            VERSION.QKQV12, VERSION.QP1A12, VERSION.UKQ816 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_batter_default_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_power_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            else -> {}
        }
    }

    // 锁屏显示界面
    override fun lockScreenP() {
        super.lockScreenP()
        // Uses the "LOCK" key and splits like popUpBackgroundP: one row for QKQV12 and two rows
        // for UKQ816 and QP1A12.
        if (!startActivity("XIAOMI", "LOCK")) {
            return
        }
        when (mVersion) {
            VERSION.QKQV12 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_lock_default_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_lockscreen_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            VERSION.UKQ816, VERSION.QP1A12 -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_ONE,
                    mContext?.getString(R.string.xm_lock_default_ukq_one)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_ONE,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_other_default)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_TEXT_ROW_TWO,
                    mContext?.getString(R.string.xm_lock_default_ukq_two)
                )
                intent.putExtra(
                    PermissionKey.GUIDE_IMG_ROW_TWO,
                    WrapViewGenerator.instance.getViewByResId(R.mipmap.xm_guide_lockscreen_default)
                )
                PHandlerHelper.postDelay({
                    mContext?.startActivity(intent)
                }, 100L)
            }
            else -> {}
        }
    }

    // 根据 Build.ID 前缀与指纹中 "/V" 之后的版本号判断小米系统版本
    override fun getVersion() {
        // Build.ID supplies the prefix that picks the branch, and Build.FINGERPRINT supplies the
        // version text after "/V".
        val osId = Build.ID
        val fingerprint = Build.FINGERPRINT
        // The three prefixes do not overlap, so at most one branch runs and at most one constant
        // is assigned per call.
        if (osId.startsWith("QKQ")) {
            // Takes everything after the first "/V". For example, in fingerprint
            // "x/y/V12.5.1:user" the "/V" sits at index 3, so the text from index 5 is
            // "12.5.1:user", which starts with "12". If "/V" is missing, indexOf gives -1 and the
            // text starts at index 1.
            val versionCode = fingerprint.substring(
                fingerprint.indexOf("/V") + 2,
                fingerprint.length
            )
            // Only a "12" prefix sets a value; any other version under QKQ leaves mVersion
            // unchanged.
            if (versionCode.startsWith("12")) {
                mVersion = VERSION.QKQV12
            }
        } else if (osId.startsWith("UKQ")) {
            // Uses the same substring rule as the QKQ branch.
            val versionCode = fingerprint.substring(
                fingerprint.indexOf("/V") + 2,
                fingerprint.length
            )
            // The UKQ branch tests for "816" rather than "12".
            if (versionCode.startsWith("816")) {
                mVersion = VERSION.UKQ816
            }
        } else if (osId.startsWith("QP1A")) {
            // Uses the same substring rule as the QKQ branch, again requiring a "12" prefix.
            val versionCode = fingerprint.substring(
                fingerprint.indexOf("/V") + 2,
                fingerprint.length
            )
            if (versionCode.startsWith("12")) {
                mVersion = VERSION.QP1A12
            }
        }
    }

    /**
     * Holds one constant for each Build.ID prefix and version prefix pair that getVersion
     * recognizes; every hook's when switches on these.
     */
    enum class VERSION() {
        QKQV12, UKQ816, QP1A12
    }
}
