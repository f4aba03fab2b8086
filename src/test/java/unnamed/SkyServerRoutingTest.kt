/*
 * Starts a JDK HttpServer on a free local port before each test and points the sky.server system
 * property at it. Two Retrofit calls then go out through RetrofitManager's shared instance, and
 * the test checks the URIs the server logged. The expected log keeps each host group's path prefix
 * and shows no Domain-Name header arriving.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sky.server setting sends the app's Retrofit requests to a local server, each host group
 * keeping its path, and the Domain-Name header picks the host group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SkyServerRoutingTest {
    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler adds entries on its own threads while the test
     * reads them.
     */
    private val seen = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; it is read back below for the property.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen.add(exchange.requestURI.toString() + " domainHeader=" + exchange.requestHeaders.getFirst("Domain-Name"))
            // One body answers every request; the coupon call reads its data field back as
            // "hello".
            val body = "{\"code\":0,\"msg\":\"ok\",\"data\":\"hello\"}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("sky.server", "http://127.0.0.1:" + server.address.port)
    }

    @After
    fun tearDown() {
        // Cleared so later tests don't inherit the local server address.
        System.clearProperty("sky.server")
        server.stop(0)
    }

    @Test
    fun requestsReachTheLocalServerByHostGroup() = runBlocking {
        // The expected air-rank path keeps this domain's /mock-base/ prefix in front of the API
        // path.
        RetrofitUrlManager.getInstance().putDomain("weather-mock", "http://mock.forecast-app.example/mock-base/")
        val retrofit = RetrofitManager.getInstance().retrofit!!

        val air = retrofit.create(WeatherRankApi::class.java).getAirRank("101010100", "asc")
        val coupons = retrofit.create(ApiService::class.java).getCouponList()

        assertTrue(air!!.isSuccess)
        assertEquals("hello", coupons!!.data)
        assertEquals(
            listOf(
                "/mock-base/weatherdataapi/rank/air?areaCode=101010100&sorted=asc domainHeader=null",
                "/weatapi/mobile/getCouponList domainHeader=null"
            ),
            seen.toList()
        )
    }
}
