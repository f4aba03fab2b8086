/*
 * Builds the fishing-spot model on the app's Retrofit through a RepositoryManager. It asks for the
 * fish_farm list of area c1101 and reads the first response synchronously. The response must
 * succeed and list exactly one spot, 朝阳公园钓鱼区, and that spot's distance must be below 50.
 */
package com.module.fishing

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.jess.arms.integration.RepositoryManager
import com.module.fortyfivedays.mvp.model.LyAnglingSiteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RetrofitManager

/** The fishing page's model asks the stand-in server for the fishing spots near the city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AnglingSiteModelTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun spotsNearBeijing() {
        // lazy defers fetching the Retrofit instance until the repository first asks for it, and
        // the !! fails there if RetrofitManager holds none.
        val model = LyAnglingSiteModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        // blockingFirst waits for the first emitted response, so this test needs no stub.waitFor.
        val response = model.getAnglingSiteData("fish_farm", mapOf("areaCode" to "c1101")).blockingFirst()
        assertTrue(response.isSuccess)
        val spots = response.data!!.fish_farm
        assertEquals(listOf("朝阳公园钓鱼区"), spots.map { it.name })
        assertTrue(spots[0].distance < 50)
    }
}
