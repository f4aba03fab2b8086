package com.component.databasecity.db

import android.util.Log
import com.component.databasecity.LyDBServerDelegateService
import com.component.databasecity.LyUpgradeSQLiteOpenHelper
import com.service.dbcitys.db.dao.AttentionCityEntityDao
import com.service.dbcitys.entity.AttentionCityEntity
import java.util.Collections
import unnamed.DaoMaster
import unnamed.DaoSession

/**
 * @des 关注城市数据库（AttentionCity.db）的读写
 *
 * Rules kept here: there is at most one located city (a new one takes the old one's row) and at
 * most one default city; a city added while no default exists becomes the default, and a deleted
 * default city's mark goes to the first city left; the list comes
 * sorted, the located city first, then by time of adding.
 */
class LyGreenDaoManager private constructor() {
    private val daoSession: DaoSession

    init {
        val context = LyDBServerDelegateService.getInstance()?.context
        val db = LyUpgradeSQLiteOpenHelper(context!!, DB_NAME, null).writableDatabase
        daoSession = DaoMaster(db).newSession()
    }

    private val dao: AttentionCityEntityDao
        get() = daoSession.attentionCityEntityDao

    /** Writes the list as given (insert, or replace rows with the same id) in one transaction. */
    fun directInsertOrReplaceAttentionCitys(list: List<AttentionCityEntity>): Boolean {
        try {
            for (city in list) if (city.attentionTime == 0L) city.attentionTime = System.currentTimeMillis()
            dao.insertOrReplaceInTx(list)
            return true
        } catch (e: Exception) {
            Log.d(TAG, "directInsertOrReplaceAttentionCitys()->:" + e.message)
        }
        return false
    }

    fun insertAttentionCity(city: AttentionCityEntity): Boolean {
        try {
            daoSession.runInTx {
                if (city.isPositionCity) {
                    val old = selectPositionCity()
                    if (old != null) {
                        city.id = old.id
                        if (old.isDefaultCity) city.isDefault = 1
                        if (city.attentionTime == 0L) city.attentionTime = old.attentionTime
                    }
                }
                if (city.attentionTime == 0L) city.attentionTime = System.currentTimeMillis()
                val default = selectDefaultCity()
                if (default == null) {
                    city.isDefault = 1
                } else if (city.isDefaultCity && default.id != city.id) {
                    default.isDefault = 0
                    dao.update(default)
                }
                dao.insertOrReplace(city)
            }
            return true
        } catch (e: Exception) {
            Log.d(TAG, "insertAttentionCity()->:" + e.message)
        }
        return false
    }

    fun selectAllAttentionCity(): List<AttentionCityEntity>? {
        try {
            val list = dao.loadAll()
            Collections.sort(list)
            return list
        } catch (e: Exception) {
            Log.d(TAG, "selectAllAttentionCity()->:" + e.message)
        }
        return null
    }

    fun selectDefaultCity(): AttentionCityEntity? =
        dao.queryBuilder().where(AttentionCityEntityDao.Properties.IsDefault.eq(1)).limit(1).unique()

    fun selectPositionCity(): AttentionCityEntity? =
        dao.queryBuilder().where(AttentionCityEntityDao.Properties.IsPosition.eq(1)).limit(1).unique()

    fun selectCityByAreaCode(areaCode: String?): AttentionCityEntity? =
        if (areaCode.isNullOrEmpty()) null
        else dao.queryBuilder().where(AttentionCityEntityDao.Properties.AreaCode.eq(areaCode)).limit(1).unique()

    fun countAttentionCity(): Long = dao.count()

    fun deleteAttentionCity(city: AttentionCityEntity?): Boolean {
        if (city?.id == null) return false
        try {
            daoSession.runInTx {
                dao.deleteByKey(city.id)
                // the default city's mark goes to the first city left (as the home page shows it)
                if (selectDefaultCity() == null) dao.loadAll().minOrNull()?.let { it.isDefault = 1; dao.update(it) }
            }
            return true
        } catch (e: Exception) {
            Log.d(TAG, "deleteAttentionCity()->:" + e.message)
        }
        return false
    }

    fun updateAttentionCity(city: AttentionCityEntity?): Boolean {
        if (city?.id == null) return false
        try {
            dao.update(city)
            return true
        } catch (e: Exception) {
            Log.d(TAG, "updateAttentionCity()->:" + e.message)
        }
        return false
    }

    /** Moves the default mark from the old city (or whichever has it) to the new one. */
    fun updateDefaultCity(oldCity: AttentionCityEntity?, newCity: AttentionCityEntity?): Boolean {
        if (newCity?.id == null) return false
        try {
            daoSession.runInTx {
                val old = oldCity?.takeIf { it.id != null } ?: selectDefaultCity()
                if (old != null && old.id != newCity.id) {
                    old.isDefault = 0
                    dao.update(old)
                }
                newCity.isDefault = 1
                dao.update(newCity)
            }
            return true
        } catch (e: Exception) {
            Log.d(TAG, "updateDefaultCity()->:" + e.message)
        }
        return false
    }

    companion object {
        private const val TAG = "XtGreenDaoManager"
        const val DB_NAME = "AttentionCity.db"

        @Volatile
        private var mInstance: LyGreenDaoManager? = null

        @JvmStatic
        fun getInstance(): LyGreenDaoManager {
            return mInstance ?: synchronized(LyGreenDaoManager::class.java) {
                mInstance ?: LyGreenDaoManager().also { mInstance = it }
            }
        }
    }
}
