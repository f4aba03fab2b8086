package com.component.databasecity

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.service.dbcitys.TsDBServerDelegate
import com.service.dbcitys.TsDBServerDelegateSub
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DaoMaster
import unnamed.ServiceLocator

/**
 * The followed-city database through the city service other modules use (TsDBServerDelegateSub):
 * one default city, one located city, the order of the list, and an upgrade that keeps the rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityDatabaseTest {

    /** Hands the database its context, as the app's /dbModule/appmodule service does. */
    class AppContextDelegate : TsDBServerDelegate {
        override fun init(context: Context?) {}
        override fun initDatabase() {}
        override fun getAppContext(): Context = RuntimeEnvironment.getApplication()
    }

    private fun city(code: String, name: String, position: Int = 0, time: Long = 0) = AttentionCityEntity().apply {
        areaCode = code
        cityName = name
        isPosition = position
        attentionTime = time
    }

    @Test
    fun followedCityRules() {
        ServiceLocator.getInstance().register(AppContextDelegate())
        val db = ServiceLocator.getInstance().getService<TsDBServerDelegateSub>(TsDBServerDelegateSub::class.java)!!
        // the database outlives a test in this JVM: start from no followed city
        db.queryAllAttentionCitys().forEach { db.deleteCity(it) }

        // the first city becomes the default; one default only after a change
        db.insertCity(city("110101", "东城区", time = 1000))
        db.insertCity(city("310101", "黄浦区", time = 2000))
        assertEquals("110101", db.queryDefaultedCity().areaCode)
        db.updateDefaultCity(db.queryDefaultedCity(), db.queryCityByAreaCode("310101"))
        assertEquals("310101", db.queryDefaultedCity().areaCode)
        assertEquals(1, db.queryAllAttentionCitys().count { it.isDefaultCity })

        // one located city: a new location takes the old one's row
        db.insertCity(city("440305", "南山区", position = 1, time = 3000))
        db.insertCity(city("440304", "福田区", position = 1))
        assertEquals("440304", db.queryLocationedCity().areaCode)
        assertEquals(3L, db.queryAttentionCityCounts())

        // order: the located city first, then by time of adding
        assertEquals(listOf("440304", "110101", "310101"), db.queryAllAttentionCitys().map { it.areaCode })

        // rename, delete
        val beijing = db.queryCityByAreaCode("110101")
        beijing.cityName = "北京"
        db.updateCity(beijing)
        assertEquals("北京", db.queryCityByAreaCode("110101").cityName)
        assertTrue(db.deleteCity(db.queryCityByAreaCode("310101")))
        assertEquals(2L, db.queryAttentionCityCounts())
        // the deleted default's mark goes to the first city left; a city added then is not a second default
        db.insertCity(city("110105", "朝阳区"))
        assertEquals(listOf("440304"), db.queryAllAttentionCitys().filter { it.isDefaultCity }.map { it.areaCode })
    }

    @Test
    fun upgradeKeepsFollowedCities() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("old_city.db")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE \"ATTENTION_CITY_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"AREA_CODE\" TEXT,\"CITY_NAME\" TEXT,\"IS_DEFAULT\" INTEGER NOT NULL)")
            old.insert("ATTENTION_CITY_ENTITY", null, ContentValues().apply {
                put("AREA_CODE", "110101"); put("CITY_NAME", "东城区"); put("IS_DEFAULT", 1)
            })
            old.version = DaoMaster.SCHEMA_VERSION - 1
        }
        val upgraded = LyUpgradeSQLiteOpenHelper(context, "old_city.db", null).writableDatabase
        val cities = DaoMaster(upgraded).newSession().attentionCityEntityDao.loadAll()
        assertEquals(1, cities.size)
        assertEquals("110101", cities[0].areaCode)
        assertTrue(cities[0].isDefaultCity)
        assertEquals(0, cities[0].labelType)
        assertNotNull(DaoMaster(upgraded).newSession().cityMapsDao.loadAll())
    }
}
