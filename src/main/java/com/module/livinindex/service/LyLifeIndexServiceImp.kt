/*
 * Routes life-index navigation to one of two screens. openLifeIndex starts the tab screen, and
 * openLivingDetail starts the detail screen. The exception is the "fishing" code when
 * ConfigHelper.isAofEnabled() is true: loadFishInfo then calls WeatherLifeApi.getFishInfo on an IO
 * thread and hands the response, on the main thread, to FishInfoSubscriber, which runs one of two
 * callbacks. The fish-site callback goes through openFishingOrDetail, which uses the lazily
 * looked-up AnglingServerDelegate. An error, missing data, no fishing info or no angling service
 * each end in openDetailActivity.
 */
package com.module.livinindex.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.livinindex.activity.LyLifeIndexTabActivity
import com.module.livinindex.activity.LyLifeindexDetailActivity
import com.module.livinindex.bean.FishInfoBean
import com.service.angling.AnglingServerDelegate
import com.service.lifes.LifeIndexServerDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.AppContextHolder3
import unnamed.ErrorHandlerFactory
import unnamed.ConfigHelper
import unnamed.LocationParams
import unnamed.RetrofitManager
import unnamed.ServiceLocator
import unnamed.WeatherLifeApi

@Route(path = "/life/server")
class LyLifeIndexServiceImp : LifeIndexServerDelegate {

    /**
     * 获取钓场服务
     */
    private val anglingSiteService by lazy { ServiceLocator.getInstance().getService(AnglingServerDelegate::class.java) }


    /**
     * Nothing is set up here, so the other methods need no prior init call.
     */
    override fun init(context: Context?) {
    }

    override fun openLifeIndex(context: Context) {
        val intent = Intent(context, LyLifeIndexTabActivity::class.java)
        context.startActivity(intent)
    }


    /**
     * @param context 上下文
     * @param livingCode 数据唯一标识
     * @param livingName 标题
     * @param source 来源
     */
    override fun openLivingDetail(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // Only the exact code "fishing" takes the special path; for example "Fishing" or any other
        // code opens the detail screen directly.
        if (TextUtils.equals(livingCode, "fishing")) {
            // With the flag on, navigation waits for the network response, so this method returns
            // before any screen is opened.
            if (ConfigHelper.isAofEnabled()) {
                //如果是钓鱼 查询钓鱼消息是否改为跳转跳钓场详情
                loadFishInfo({ openFishingOrDetail(context, livingCode, livingName, source) },
                    { openDetailActivity(context, livingCode, livingName, source) })
            } else openDetailActivity(context, livingCode, livingName, source)
        } else {
            openDetailActivity(context, livingCode, livingName, source)
        }

    }

    /*
    如果是钓鱼 查询钓鱼消息是否改为跳转跳钓场详情
    * */
    private fun loadFishInfo(turnFishDetail: () -> Unit, turnLifeIndexDetail: () -> Unit) {
        // 创建钓鱼信息 Retrofit 实例
        RetrofitManager.getInstance().retrofit!!.create(WeatherLifeApi::class.java)
            .getFishInfo("has_fish_farm", LocationParams.getInstance().locationParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FishInfoSubscriber(
                    turnFishDetail,
                    turnLifeIndexDetail,
                    ErrorHandlerFactory(AppContextHolder3.getContext()).create()
                )
            )
    }

    /**
     * Turns the fish-info response into exactly one of the two navigation callbacks; the
     * RxErrorHandler is built from the application-wide context.
     */
    private class FishInfoSubscriber(
        private val turnFishDetail: () -> Unit,
        private val turnLifeIndexDetail: () -> Unit,
        handler: RxErrorHandler
    ) : ErrorHandleSubscriber<TsBaseResponse<FishInfoBean?>>(handler) {
        override fun onError(t: Throwable) {
            // The framework's error handling runs first, then the fallback still opens the detail
            // screen so the tap is not lost.
            super.onError(t)
            turnLifeIndexDetail() // 钓鱼请求失败后执行另一个函数
        }

        override fun onNext(t: TsBaseResponse<FishInfoBean?>) {
            // A response with null data and one with haveFishingInfo false both lead to the detail
            // screen; only a true flag opens the fishing site.
            t.data?.let {
                if (it.haveFishingInfo) turnFishDetail() // 有钓场信息时跳转钓场
                else turnLifeIndexDetail() // 没有钓场信息时跳转生活指数详情
            } ?: turnLifeIndexDetail() // 没有数据时跳转生活指数详情
        }
    }

    private fun openFishingOrDetail(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // The first check here triggers the lazy lookup of the angling service.
        if (anglingSiteService != null) {
            // 如果钓鱼服务不为空，调用钓鱼服务的 openSiteByName 函数
            anglingSiteService?.openSiteByName(context, "")
        } else {
            // 如果钓鱼服务为空，调用 openDetailActivity 函数
            openDetailActivity(context, livingCode, livingName, source)
        }
    }

    private fun openDetailActivity(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // The three arguments are passed as string extras under the keys "livingCode",
        // "livingName" and "source".
        val intent = Intent(context, LyLifeindexDetailActivity::class.java).apply {
            putExtra("livingCode", livingCode)
            putExtra("livingName", livingName)
            putExtra("source", source)
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so Android requires the passed context to be an
        // Activity.
        context.startActivity(intent)
    }
}
