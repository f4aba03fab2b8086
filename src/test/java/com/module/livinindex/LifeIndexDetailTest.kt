/*
 * Wires LyLifeindexDetailPresenter to a model on the app's Retrofit and to an inline view that
 * records which callback fired. It then asks for the chuanyi index of area c1101. It expects three
 * entries, and each must carry code chuanyi, name 穿衣 and a non-empty brief.
 */
package com.module.livinindex

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.comm.common_sdk.core.ResponseErrorListenerImpl
import com.jess.arms.integration.RepositoryManager
import com.module.livinindex.bean.FxLifeIndexDetailBean
import com.module.livinindex.model.LyLifeindexDetailModel
import com.module.livinindex.presenter.LyLifeindexDetailPresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.LifeIndexContract
import unnamed.RetrofitManager

/** The detail presenter asks the stand-in server for one living index over the coming days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LifeIndexDetailTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun clothingIndexOfBeijingForThreeDays() {
        var detail: FxLifeIndexDetailBean? = null
        var failed = false
        // The view only records results: success keeps the data, an error sets failed, and
        // messages are dropped.
        val view = object : LifeIndexContract.LifeIndexView {
            override fun getLifeIndexDetailSuccess(detailData: FxLifeIndexDetailBean) {
                detail = detailData
            }

            override fun getLifeIndexDetailError() {
                failed = true
            }

            override fun showMessage(message: String) {
            }
        }
        val model = LyLifeindexDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val presenter = LyLifeindexDetailPresenter(model, view)
        // The error handler is built with ResponseErrorListenerImpl and assigned before the
        // request is made.
        presenter.mErrorHandler = RxErrorHandler.builder().with(RuntimeEnvironment.getApplication()).responseErrorListener(ResponseErrorListenerImpl()).build()
        presenter.getLifeIndexDetailData("c1101", "chuanyi")
        // The wait ends on either callback, so an error answer stops it early. detail!! then fails
        // if only the error fired.
        stub.waitFor { detail != null || failed }
        assertEquals(3, detail!!.size)
        // Each of the three entries is checked on its own, so a single wrong day fails the test.
        detail!!.forEach { assertTrue(it.code == "chuanyi" && it.name == "穿衣" && it.brief.isNotEmpty()) }
    }
}
