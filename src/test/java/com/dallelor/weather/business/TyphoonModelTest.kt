package com.dallelor.weather.business

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import com.dallelor.weather.business.typhoon.mvp.model.LyTyphoonDetailModel
import com.jess.arms.integration.RepositoryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GzipStringUtils
import unnamed.JsonUtils
import unnamed.RetrofitManager

/** The typhoon page's model asks the stand-in server for the typhoon block (the sample cities have no typhoon). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TyphoonModelTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun noTyphoonNearBeijing() {
        val model = LyTyphoonDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val response = model.requestTyphoonInfo("typhoon_v3", mapOf("areaCode" to "c1101")).blockingFirst()
        assertTrue(response.isSuccess)
        assertNull(response.data!!.typhoon_v3)
    }

    @Test
    fun typhoonNearShanghaiOpensAsTheAppReadsIt() {
        val model = LyTyphoonDetailModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val response = model.requestTyphoonInfo("typhoon_v3", mapOf("areaCode" to "c3101")).blockingFirst()
        val text = GzipStringUtils.decodeBase64AndDecompress(response.data!!.typhoon_v3!!)
        val typhoons = JsonUtils.fromJsonArray(text, LyTyphoonSingleNew::class.java)
        assertEquals("海燕", typhoons[0].name)
        assertEquals(4, typhoons[0].history.size)
    }
}
