/*
 * ARouter service at "/luckdraw/server". playVideo picks one of two LuckDrawVideoHelper flows by
 * page position. When a flow reports back, sendVideoCallback packs the outcome into JSON and
 * passes it to the H5 page through LyBaseLuckdrawActivity.jsCallback. jsCallback forwards
 * arbitrary calls the same way, while isVideoReady and isEnabled delegate to the helper.
 * getFragmentClass exposes the module's fragment type.
 */
package com.module.luckdraw.service

import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.module.luckdraw.activity.LyBaseLuckdrawActivity
import com.module.luckdraw.fragment.LyLuckDrawFragment
import com.service.luckdraw.LuckDrawService
import unnamed.LuckDrawVideoHelper

@Route(path = "/luckdraw/server")
class LyLuckDrawServiceImpl : LuckDrawService {
    override fun init(context: Context) {
    }

    /**
     * 按页面位置播放视频，结果回调给 H5
     */
    override fun playVideo(activity: ComponentActivity?, pagePosition: String?) {
        // With no activity, no video plays and no callback reaches H5.
        if (activity == null) {
            return
        }
        // Any other position, including null, plays nothing and sends no callback.
        if (TextUtils.equals(pagePosition, "award_refund")) {
            LuckDrawVideoHelper.showRefundVideo(activity) { isVideo, type ->
                sendVideoCallback(activity, isVideo, type, pagePosition)
            }
        } else if (TextUtils.equals(pagePosition, "product_detail_get_code")) {
            LuckDrawVideoHelper.showGetCodeVideo(activity) { isVideo, type ->
                sendVideoCallback(activity, isVideo, type, pagePosition)
            }
        }
    }


    private fun sendVideoCallback(
        activity: ComponentActivity,
        isVideo: Boolean,
        type: Int,
        pagePosition: String?
    ) {
        // For example, isVideo true, type 3 and "award_refund" give
        // {"status":1,"resultCode":3,"page_position":"award_refund"}.
        val curStatus = if (isVideo) 1 else 0
        val jsonObject = JsonObject().apply {
            addProperty("status", curStatus)
            addProperty("resultCode", type)
            addProperty("page_position", pagePosition)
        }
        // Activities of any other type drop the result.
        if (activity is LyBaseLuckdrawActivity<*>) {
            activity.jsCallback(
                "videoCallback", jsonObject.toString()
            )
        }
    }

    override fun isVideoReady(): Boolean {
       return LuckDrawVideoHelper.isVideoReady()
    }


    override fun jsCallback(
        activity: ComponentActivity,
        callbackMethod: String?,
        callbackParams: String?
    ) {
        // Calls on activities that are not LyBaseLuckdrawActivity are ignored.
        if (activity is LyBaseLuckdrawActivity<*>) {
            activity.jsCallback(
                callbackMethod, callbackParams
            )
        }
    }

    override fun isEnabled(id: String?): Boolean {
      return  LuckDrawVideoHelper.isEnabled(id)
    }

    override fun getFragmentClass(context: Context): Class<Fragment> {
       // The cast presents the fragment's class as Class<Fragment> to satisfy the interface
       // signature.
       return LyLuckDrawFragment::class.java as Class<Fragment>
    }

}
