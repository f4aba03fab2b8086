/*
 * Tests the warning page's presenter with a real model and Retrofit against the stub server rule.
 * Each test gives the presenter a view that records whether setAlertWarnCollection was called,
 * plus an RxErrorHandler built on the application. It then requests an area code and polls. A
 * known city must reach the view with only its wind warnings; an unknown one must not reach it
 * within 3 s.
 */
package com.dallelor.weather.business.alertDetail

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.dallelor.weather.business.alertDetail.mvp.model.LyAlertWarnDetailModel
import com.dallelor.weather.business.alertDetail.mvp.presenter.LyAlertWarnDetailPresenter
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import com.comm.common_sdk.core.ResponseErrorListenerImpl
import com.jess.arms.integration.RepositoryManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.LyAlertWarnDetailContract
import unnamed.RetrofitManager

/** The warning page's presenter asks the stand-in server for the city's alert block and hands the warnings of today to its view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AlertPresenterTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun warningsOfTheCityReachTheView() {
        var shown: List<LyWarnWeatherPushEntity>? = null
        var called = false
        val view = object : LyAlertWarnDetailContract.View {
            override fun setAlertWarnCollection(alertWarnEntities: List<LyWarnWeatherPushEntity>?) {
                called = true
                shown = alertWarnEntities
            }

            override fun showMessage(message: String) {
            }
        }
        val model = LyAlertWarnDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val presenter = LyAlertWarnDetailPresenter(model, view)
        // The error handler is assigned before getWeatherGroup so the request finds it in place.
        presenter.mErrorHandler = RxErrorHandler.builder().with(RuntimeEnvironment.getApplication()).responseErrorListener(ResponseErrorListenerImpl()).build()
        presenter.getWeatherGroup("c1101")
        // The result of waitFor is not asserted here; if the view is never called, the checks
        // below fail instead.
        stub.waitFor { called }
        assertTrue(called)
        // A non-null list is required; every entry must then be a wind warning of Beijing, though
        // an empty list would also pass the loop.
        assertNotNull(shown)
        // The sample's wind warning of Beijing runs through all its listed days (2026-12-14 to 2026-12-18).
        shown!!.forEach { assertTrue(it.type == "大风" && it.countyName == "北京市") }
    }

    /** A failed answer (an area the server doesn't know) tells the view nothing, as an error does: its warnings are not marked overdue. */
    @Test
    fun aFailedAnswerLeavesTheView() {
        var called = false
        val view = object : LyAlertWarnDetailContract.View {
            override fun setAlertWarnCollection(alertWarnEntities: List<LyWarnWeatherPushEntity>?) {
                called = true
            }

            override fun showMessage(message: String) {
            }
        }
        val presenter = LyAlertWarnDetailPresenter(LyAlertWarnDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! })), view)
        presenter.mErrorHandler = RxErrorHandler.builder().with(RuntimeEnvironment.getApplication()).responseErrorListener(ResponseErrorListenerImpl()).build()
        // The server has no data for this area code, so the presenter must not call the view and
        // waitFor must run out its 3 s.
        presenter.getWeatherGroup("c9999")
        assertFalse(stub.waitFor(3000) { called })
    }
}
