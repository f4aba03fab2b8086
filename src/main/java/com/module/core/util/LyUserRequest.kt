/*
 * Exposes static, Java-callable entry points for user rights, account and coupon requests; each
 * returns at once and does its work in a coroutine launched on AppScope.scope. checkRights fetches
 * the rights payload through a Retrofit ApiService, decodes it with StringCodec2 and parses it
 * into OsRightsBean. It then writes the VIP flags, expiry times and rights list into the shared
 * OsUserCenter singleton before calling back. The account and coupon methods only forward their
 * callbacks to suspend functions in AccountManager and CouponsManager.
 */
package com.module.core.util

import android.text.TextUtils
import android.util.Log
import com.service.user.bean.OsRightsBean
import com.service.user.bean.OsUserCenter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiService
import unnamed.AppScope
import unnamed.BooleanCallback
import unnamed.CoroutineDispatchers
import unnamed.CouponsCallback
import unnamed.JsonUtils
import unnamed.ReceiveCouponsCallback
import unnamed.RetrofitManager
import unnamed.RightsCallback
import unnamed.SafeRunner
import unnamed.StringCodec2
import unnamed.CheckTokenCallback

/**
 * 用户接口请求工具类
 */
class LyUserRequest {

    companion object {
        /**
         * 清除权益
         */
        private fun clearVipState(callback: RightsCallback) {
            // Resets both VIP flags and empties the shared rights list, then reports an empty
            // list, so failures reach the callback in the same shape as a load; stored expiry
            // times are left as they were.
            OsUserCenter.getInstance().isVips = false
            OsUserCenter.getInstance().isAdVips = false
            OsUserCenter.getInstance().rights.clear()
            callback.onRightsLoaded(arrayListOf<OsRightsBean.RightDTO?>())
        }

        /**
         * 检查VIP权益
         */
        @JvmStatic
        fun checkRights(callback: RightsCallback) {
            // Returns immediately and the callback arrives later; every OsUserCenter write and
            // callback below runs inside withContext(CoroutineDispatchers.getScope()).
            AppScope.scope.launch {
                try {
                    SafeRunner.runSafely {
                        val retrofit = RetrofitManager.Companion.getInstance().getRetrofit()!!
                        val api = retrofit.create(ApiService::class.java)

                        // 发起请求
                        val response = api.getUrsList()
                        // A null response, an unsuccessful response, empty data and exceptions
                        // caught below all end in clearVipState.
                        if (response == null) {
                            withContext(CoroutineDispatchers.getScope()) {
                                clearVipState(callback)
                            }
                            return@runSafely
                        }

                        if (response.isSuccess) {
                            val s = response.data as String?
                            if (!TextUtils.isEmpty(s)) {
                                // The data string goes through step1 and then step2 before JSON
                                // parsing; a null parse result still enters the block below and
                                // yields all-default entries with both flags false.
                                val desc = StringCodec2.step2(StringCodec2.step1(s))
                                Log.w("dkkk", "权益内容：$desc")
                                val bean: OsRightsBean? = JsonUtils.fromJson(desc, OsRightsBean::class.java)
                                withContext(CoroutineDispatchers.getScope()) {
                                    // The expiry setters run only when the matching right is
                                    // present; otherwise the flag is cleared but the stored time
                                    // is kept.
                                    if (bean?.nonAd != null) {
                                        OsUserCenter.getInstance().isAdVips = bean.nonAd.status
                                        OsUserCenter.getInstance().setAdEffectiveTime(bean.nonAd.expireDate)
                                    } else {
                                        OsUserCenter.getInstance().isAdVips = false
                                    }

                                    if (bean?.maps != null) {
                                        OsUserCenter.getInstance().isVips = bean.maps.status
                                        OsUserCenter.getInstance().setEffectiveTime(bean.maps.expireDate)
                                    } else {
                                        OsUserCenter.getInstance().isVips = false
                                    }

                                    // Builds exactly five entries in fixed order with rightType
                                    // "0" to "4" (maps, nonAd, vipGold, vipWhite, vipDiamond). A
                                    // missing right becomes an empty RightDTO carrying only its
                                    // type, so a payload with only nonAd still yields five items.
                                    // Setting rightType changes the parsed bean's objects in
                                    // place.
                                    val maps = if ((bean?.maps != null)) bean.maps else OsRightsBean.RightDTO()
                                    maps.rightType = "0"
                                    val nonAd = if ((bean?.nonAd != null)) bean.nonAd else OsRightsBean.RightDTO()
                                    nonAd.rightType = "1"
                                    val vipGold = if ((bean?.vipGold != null)) bean.vipGold else OsRightsBean.RightDTO()
                                    vipGold.rightType = "2"
                                    val vipWhite = if ((bean?.vipWhite != null)) bean.vipWhite else OsRightsBean.RightDTO()
                                    vipWhite.rightType = "3"
                                    val vipDiamond = if ((bean?.vipDiamond != null)) bean.vipDiamond else OsRightsBean.RightDTO()
                                    vipDiamond.rightType = "4"

                                    val rights: ArrayList<OsRightsBean.RightDTO?> =
                                        arrayListOf<OsRightsBean.RightDTO?>(maps, nonAd, vipGold, vipWhite, vipDiamond)
                                    // Clearing before addAll replaces the shared list, so repeated
                                    // checks do not accumulate entries.
                                    OsUserCenter.getInstance().rights.clear()
                                    OsUserCenter.getInstance().rights.addAll(rights)
                                    callback.onRightsLoaded(rights)
                                }
                            } else {
                                withContext(CoroutineDispatchers.getScope()) {
                                    clearVipState(callback)
                                }
                            }
                        } else {
                            withContext(CoroutineDispatchers.getScope()) {
                                clearVipState(callback)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions that propagate out of SafeRunner.runSafely also clear the VIP
                    // state.
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.getScope()) {
                        clearVipState(callback)
                    }
                }
            }
        }

        /**
         * 账号注销
         */
        @JvmStatic
        fun logoff(callback: BooleanCallback) {
            AppScope.scope.launch {
                // The result is delivered by AccountManager.logoffSuspend, not by this method.
                AccountManager.logoffSuspend(callback)
            }
        }

        /**
         * 检查Token
         */
        @JvmStatic
        fun checkToken(callback: CheckTokenCallback) {
            AppScope.scope.launch {
                AccountManager.checkTokenSuspend(callback)
            }
        }


        /**
         * 请求优惠券列表
         */
        @JvmStatic
        fun requestCoupons(callback: ReceiveCouponsCallback?) {
            AppScope.scope.launch {
                CouponsManager.requestCouponsSuspend(callback)
            }
        }

        /**
         * 领取优惠券，只领取列表中的第一张；列表为空时直接回调 false
         *
         * @param list 优惠券id列表
         */
        @JvmStatic
        fun receiveCoupons(callback: ReceiveCouponsCallback?, list: List<String>) {
            // An empty list is answered with false synchronously on the calling thread, without
            // launching a coroutine; a null callback is skipped.
            if (list.isEmpty()) {
                callback?.onFinish(false)
                return
            }
            // Only the first id is sent: ["a", "b"] receives "a" alone. The id is read before
            // launching, so the coroutine never indexes the list.
            val s = list[0]
            AppScope.scope.launch {
                CouponsManager.receiveCouponsSuspend(s, callback)
            }
        }

        /**
         * 获取优惠券列表
         */
        @JvmStatic
        fun getCouponList(callback: CouponsCallback) {
            // Like requestCoupons, this returns at once and leaves the callback to
            // CouponsManager.getCouponListSuspend.
            AppScope.scope.launch {
                CouponsManager.getCouponListSuspend(callback)
            }
        }
    }
}
