/*
 * Tests the typhoon page's model and presenter over real Retrofit calls. The first two tests ask
 * the stub server for the typhoon block of two area codes. One answer holds none; the other holds
 * a Base64, compressed JSON string, decoded as the app reads it. The third test points the server
 * property at a local HttpServer that answers with a failure code and no data. It then watches
 * both RxJava's global error handler and the view.
 */
package com.dallelor.weather.business

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import com.dallelor.weather.business.typhoon.mvp.model.LyTyphoonDetailModel
import com.dallelor.weather.business.typhoon.mvp.presenter.LyTyphoonDetailPresenter
import com.dallelor.weather.newz.LyFlipperNewsEntity
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import java.net.InetSocketAddress
import com.jess.arms.integration.RepositoryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GzipStringUtils
import unnamed.JsonUtils
import unnamed.LyTyphoonDetailContract
import unnamed.RetrofitManager

/** The typhoon page's model asks the stand-in server for the typhoon block (the sample cities have no typhoon). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TyphoonModelTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun noTyphoonNearBeijing() {
        // The repository takes Retrofit lazily from the shared manager, which reads the server the
        // rule set; blockingFirst waits on this thread for the single answer.
        val model = LyTyphoonDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val response = model.requestTyphoonInfo("typhoon_v3", mapOf("areaCode" to "c1101")).blockingFirst()
        assertTrue(response.isSuccess)
        assertNull(response.data!!.typhoon_v3)
    }

    @Test
    fun typhoonNearShanghaiOpensAsTheAppReadsIt() {
        val model = LyTyphoonDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val response = model.requestTyphoonInfo("typhoon_v3", mapOf("areaCode" to "c3101")).blockingFirst()
        // The block arrives as text, so it is Base64-decoded and decompressed before JSON parsing
        // into the list of typhoons.
        val text = GzipStringUtils.decodeBase64AndDecompress(response.data!!.typhoon_v3!!)
        val typhoons = JsonUtils.fromJsonArray(text, LyTyphoonSingleNew::class.java)
        assertEquals("海燕", typhoons[0].name)
        assertEquals(4, typhoons[0].history.size)
    }

    /** A failed news answer (no data) leaves the page's news flipper as it is, and throws nothing. */
    @Test
    fun aFailedNewsAnswerLeavesTheFlipper() {
        // Port 0 lets the system pick a free port, read back from address for the server property.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { ex ->
            val body = """{"code":1004,"msg":"not found","data":null}""".toByteArray()
            // HTTP 200 with a non-zero code and null data: the failure lies in the body, not the
            // status.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        failing.start()
        System.setProperty("sky.server", "http://127.0.0.1:${failing.address.port}")
        var thrown: Throwable? = null
        var shown = false
        // Errors no subscriber handles reach this global handler, so a throw anywhere in the chain
        // sets thrown.
        RxJavaPlugins.setErrorHandler { thrown = it }
        try {
            val view = object : LyTyphoonDetailContract.View {
                override fun getTyphoonInfo(list: ArrayList<LyTyphoonSingleNew>?) {}
                override fun showFlipperNews(entity: LyFlipperNewsEntity) { shown = true }
                override fun showMessage(message: String) {}
            }
            LyTyphoonDetailPresenter(LyTyphoonDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! })), view).requestFlipperNews(1, 5)
            // Both outcomes are watched for 3 s; waitFor must time out with neither.
            assertFalse(stub.waitFor(3000) { thrown != null || shown })
        } finally {
            // Resets the global handler and stops the local server so later tests see neither.
            RxJavaPlugins.setErrorHandler(null)
            failing.stop(0)
        }
    }
}
