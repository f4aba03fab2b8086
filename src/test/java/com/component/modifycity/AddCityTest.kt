/*
 * Tests two city-adding paths against a stub server, with the city database wired up through the
 * app-context delegate registered in setUp. The search path is tested by giving a presenter a view
 * that keeps the search result. The picker path is tested by keeping one list per level, in call
 * order, walking province, city and district, then following the district. Each step waits on the
 * rule's polling until the view has been given a value.
 */
package com.component.modifycity

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Activity
import android.app.Application
import com.comm.common_res.entity.TsSearchCityResponseEntity
import com.component.databasecity.CityDatabaseTest
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.component.modifycity.mvp.contract.LyAddCityContract
import com.component.modifycity.mvp.contract.LyStepFindContract
import com.component.modifycity.mvp.model.LyAddCityModel
import com.component.modifycity.mvp.model.LyStepFindModel
import com.component.modifycity.mvp.presenter.LyAddCityPresenter
import com.component.modifycity.mvp.presenter.LyStepFindPresenter
import com.component.modifycity.service.LyDBSubDelegateService
import com.service.dbcitys.entity.AttentionCityEntity
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/**
 * Adding a city: the search finds it on the stand-in server, and the step-by-step picker walks
 * province → city → district and follows the district.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCityTest {
    /**
     * The rule sets up the stub server around each test and provides the waitFor polling used
     * below.
     */
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        // Registered before any presenter runs, so the city database can get its context.
        ServiceLocator.getInstance().register(CityDatabaseTest.AppContextDelegate())
    }

    /**
     * The error listener ignores every error, so a failed request shows up as the "no answer"
     * AssertionError instead of a crash.
     */
    private fun errorHandler() = RxErrorHandler.builder().with(RuntimeEnvironment.getApplication())
        .responseErrorListener { _, _ -> }.build()

    /**
     * Polls until value gives non-null, then reads it once more. If it is still null after the
     * wait, the test fails with "no answer".
     */
    private fun <T> waitFor(value: () -> T?): T {
        stub.waitFor { value() != null }
        return value() ?: throw AssertionError("no answer")
    }

    @Test
    fun searchFindsTheCityOnTheServer() {
        var found: List<TsSearchCityResponseEntity>? = null
        // Only setSearchCityDatas records anything; the other members are empty, and getActivity
        // gives null.
        val view = object : LyAddCityContract.View {
            override fun getActivity(): Activity? = null
            override fun setSearchCityDatas(cityName: String?, list: List<TsSearchCityResponseEntity>?) {
                found = list
            }
            override fun showMessage(message: String) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun launchActivity(intent: android.content.Intent) {}
            override fun killMyself() {}
        }
        val presenter = LyAddCityPresenter(LyAddCityModel(null), view)
        // Set before the request, so the presenter has an error handler when the call runs.
        presenter.mErrorHandler = errorHandler()
        presenter.requestSearchCity("浦东")
        val results = waitFor { found }
        // The search for "浦东" must return exactly one city, whose area code is c310115 and whose
        // parent is c3101.
        assertEquals(listOf("c310115"), results.map { it.areaCode })
        assertEquals("c3101", results[0].parentAreaCode)
    }

    @Test
    fun stepFindFollowsTheDistrict() {
        // Each showAreaInfo call appends its level and list, so index 0 holds provinces, 1 cities
        // and 2 districts, as long as each answer arrives in call order.
        val levels = ArrayList<Pair<Int, List<LyAreaInfoResponseEntity>>>()
        val view = object : LyStepFindContract.View {
            override fun showAreaInfo(itemType: Int, list: List<LyAreaInfoResponseEntity>) {
                levels.add(itemType to list)
            }
            override fun noChildrenCitys(clickAreaInfo: LyAreaInfoResponseEntity, categories: Int) {}
            override fun localHasAttentionedCitys(list: List<AttentionCityEntity>?) {}
            override fun showMessage(message: String) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun launchActivity(intent: android.content.Intent) {}
            override fun killMyself() {}
        }
        val presenter = LyStepFindPresenter(LyStepFindModel(null), view)
        presenter.mErrorHandler = errorHandler()
        presenter.mApplication = RuntimeEnvironment.getApplication()

        // A null parent at level 0 asks for the province list.
        presenter.getAreaInfo(null, 0)
        val provinces = waitFor { levels.getOrNull(0)?.second }
        val shanghai = provinces.first { it.areaName == "上海" }
        presenter.getAreaInfo(shanghai, 1)
        // single() fails unless Shanghai has exactly one city under it.
        val city = waitFor { levels.getOrNull(1)?.second }.single()
        presenter.getAreaInfo(city, 2)
        val district = waitFor { levels.getOrNull(2)?.second }.first { it.areaName == "黄浦区" }
        // The district is marked as the last level, so following it is the final step.
        assertEquals(true, district.isLastArea)

        // The database is read right after this call without waiting, so the test expects the row
        // to be written by the time requestSaveAttentionCity returns.
        presenter.requestSaveAttentionCity(district, null)
        // The followed row is looked up by the district's area code, c310101.
        val followed = LyDBSubDelegateService.getInstance().queryCityByAreaCode("c310101")
        assertNotNull(followed)
        assertEquals("黄浦区", followed.cityName)
    }
}
