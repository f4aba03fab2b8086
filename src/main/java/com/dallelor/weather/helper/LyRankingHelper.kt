/*
 * Static front for RankingService, which is fetched once through ServiceLocator on first use. Each
 * call forwards to that service through a safe call, so if the locator returns null each method
 * does nothing and createRankingView returns null.
 */
package com.dallelor.weather.helper

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.service.ranking.RankingService
import unnamed.RankingCallback
import unnamed.RankingTaskListener
import unnamed.ServiceLocator
import kotlin.jvm.JvmStatic

/**
 * Function: 排行榜
 */
class LyRankingHelper {
    companion object RankingHelperCompanion {

        private val rankingService by lazy {
            ServiceLocator.getInstance().getService(RankingService::class.java)
        }

        @JvmStatic
        fun initRanking(context: Context) {
            rankingService?.preloadTask(context)
        }

        @JvmStatic
        fun startTask(activity: ComponentActivity, callback: RankingTaskListener, taskCode: String) {
            rankingService?.showTask(activity, callback, taskCode)
        }

        fun bindActivity(activity: ComponentActivity?) {
            rankingService?.refreshTask(activity)
        }

        @JvmStatic
        fun addListener(listener: RankingCallback?) {
            rankingService?.registerCallback(listener)
        }

        @JvmStatic
        fun createRankingView(context: Context?, lifecycleOwner: LifecycleOwner): View? {
            return rankingService?.createTaskView(context, lifecycleOwner)
        }
    }
}
