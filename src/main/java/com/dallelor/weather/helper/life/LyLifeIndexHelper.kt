/*
 * Routes life-index actions from the UI to a LifeIndexServerDelegate that ServiceLocator supplies.
 * The delegate is looked up once and then reused by a single shared helper instance. Both actions
 * first ask ClickGuard and return early when it reports blocked. They also do nothing when the
 * locator yielded no delegate.
 */
package com.dallelor.weather.helper.life

import android.content.Context
import com.service.lifes.LifeIndexServerDelegate
import unnamed.ClickGuard
import unnamed.ServiceLocator

class LyLifeIndexHelper private constructor() {

    companion object {
        private var instance: LyLifeIndexHelper? = null
        /**
         * Kotlin lazy resolves the service on the first getLifeIndexServer call and keeps that
         * result afterwards, even when it is null.
         */
        private val lifeIndexService = lazy { ServiceLocator.getInstance().getService(LifeIndexServerDelegate::class.java) }

        @Synchronized
        fun getOrCreateInstance(): LyLifeIndexHelper {
            // The !! cannot throw, because ensureInstance assigns the field before returning it.
            return ensureInstance()!!
        }

        fun ensureInstance(): LyLifeIndexHelper? {
            if (instance == null) {
                instance = LyLifeIndexHelper()
            }
            return instance
        }

        fun getLifeIndexServer(): LifeIndexServerDelegate? = lifeIndexService.value
    }

    /**
     * 点击生活指数
     */
    fun reportClick(context: Context, livingCode: String, livingName: String, source: String) {
        if (ClickGuard.isBlocked()) return  // ★护栏
        // The safe call turns the click into a no-op when no delegate was found.
        getLifeIndexServer()?.openLivingDetail(context, livingCode, livingName, source)
    }

    /**
     * 刷新数据
     */
    fun refresh(context: Context) {
        if (ClickGuard.isBlocked()) return  // ★护栏
        getLifeIndexServer()?.openLifeIndex(context)
    }
}
