/*
 * Read-only lookups over a separate SQLite file, AreaCodeMaps.db, opened through
 * LyAreaCodeMapOpenHelper and wrapped in its own DaoMaster and DaoSession. The singleton
 * constructor opens the database once, using the Context from LyDBServerDelegateService. That
 * service must already resolve a delegate before first use, or context!! throws. Queries go
 * through the session's CityMapsDao as either a full load or a filter on AreaCode.
 */
package com.component.databasecity.db

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import com.component.databasecity.LyDBServerDelegateService
import com.component.databasecity.utils.LyAreaCodeMapOpenHelper
import com.service.dbcitys.db.dao.CityMapsDao
import com.service.dbcitys.entity.CityMaps
import unnamed.DaoMaster
import unnamed.DaoSession

/**
 * @des 行政区域查询
 *
 */
class LyAreaCodeMapManager private constructor() {
    private var areaMapsDaoMaster: DaoMaster? = null
    private var areaMapsDaoSession: DaoSession? =null
    init {
        // mInstance is still null while getInstance constructs the first instance, so this check
        // passes on that construction.
        if (null == mInstance) {
            var context = LyDBServerDelegateService.getInstance()?.context
            val db: SQLiteDatabase =
                LyAreaCodeMapOpenHelper(context!!, "AreaCodeMaps.db", null).writableDatabase
            areaMapsDaoMaster = DaoMaster (db)
            areaMapsDaoSession = areaMapsDaoMaster!!.newSession()
        }
    }
    /*公共的Dao如下*/
    fun selectAllCityMaps(): List<CityMaps>? {
        try {
            return areaMapsDaoSession!!.cityMapsDao.loadAll()
        } catch (e: Exception) {
            Log.d(TAG, "selectAllAttentionCityWeather()->:" + e.message)
            e.printStackTrace()
        } catch (e: Throwable) {
        }
        // Any failure, including a Throwable that is not an Exception, yields null rather than an
        // empty list.
        return null
    }

    fun selectCityMapsByAreaCode(areaCode: String?): List<CityMaps>? {
        // A null or empty areaCode returns null without touching the database, while an unmatched
        // code gives an empty list.
        return if (TextUtils.isEmpty(areaCode)) {
            null
        } else {
            areaMapsDaoSession!!.cityMapsDao.queryBuilder().where(
                CityMapsDao.Properties.AreaCode.eq(areaCode)
            ).list()
        }
    }


    companion object {
        private const val TAG = "XtAreaCodeMapManager"

        /**
         * 单例对象实例
         */
        private var mInstance: LyAreaCodeMapManager? = null

        @JvmStatic
        fun getInstance(): LyAreaCodeMapManager? {
            if (null == mInstance) {
                synchronized(LyAreaCodeMapManager::class.java) {
                    if (null == mInstance) mInstance = LyAreaCodeMapManager()
                }
            }
            return mInstance
        }
    }
}
