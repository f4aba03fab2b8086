/*
 * Wraps LyGreenDaoManager writes for followed cities so that a default city gets assigned and side
 * effects follow successful writes. A volatile flag, seeded from LyCityManagerCacheUtils and
 * written back to it, records whether a default exists, and batch inserts consult it. Successful
 * default-city writes call reportPushTag, and inserting a position city resets an MMKV value.
 */
package com.component.databasecity.db

import android.util.Log
import com.component.databasecity.LyDBServerDelegateService
import com.component.databasecity.utils.LyCityManagerCacheUtils
import com.service.dbcitys.entity.AttentionCityEntity
import java.util.Collections
import unnamed.MmkvStore

object LyAttentionCityHelper {
    private const val TAG = "XtAttentionCityHelper"

    /**
     * Changed only by a successful default-assigning batch insert or by
     * setHasDefaultAttentionCity, and never recomputed from the database.
     */
    @Volatile
    private var hasDefaultAttentionCity = LyCityManagerCacheUtils.getDefaultAttentionCityFlag()
    private fun addPositionUnified() {
        // Writes 0 under HOME_UNLOCATION_DIALOG, whereas deletePositionUnified writes the current
        // time under the same key.
        MmkvStore.getInstance().putLong("HOME_UNLOCATION_DIALOG", 0L)
    }

    private fun deletePositionUnified() {
        MmkvStore.getInstance().putLong("HOME_UNLOCATION_DIALOG", System.currentTimeMillis())
    }


    /**
     * 批量插入或更新关注城市，没有默认城市时把排序后的第一个城市设为默认城市
     *
     * @param attentionCityWeatherEntityList 添加城市列表信息
     */
    @JvmStatic
    fun insertOrReplaceAttentionCitys(attentionCityWeatherEntityList: List<AttentionCityEntity>?): Boolean {
        Log.d(TAG, "XtAttentionCityHelper" + "->insertOrReplaceAttentionCitys")
        if (null != attentionCityWeatherEntityList && !attentionCityWeatherEntityList.isEmpty()) {
            if (hasDefaultAttentionCity) {
                Log.d(
                    TAG,
                    "XtAttentionCityHelper" + "->insertOrReplaceAttentionCitys:已经有默认城市了，直接批量更新"
                )
                return LyGreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(
                    attentionCityWeatherEntityList
                )
            }
            Log.d(
                TAG,
                "XtAttentionCityHelper" + "->insertOrReplaceAttentionCitys:没有默认城市，先排序，取第一个城市设置为默认城市，再直接批量更新"
            )
            // Sorts the caller's list in place by AttentionCityEntity's natural ordering, and the
            // first element afterwards becomes the default.
            Collections.sort(attentionCityWeatherEntityList)
            val attentionCityEntity = attentionCityWeatherEntityList[0]
            // The previous isDefault is kept so a failed write can restore the entity to how the
            // caller passed it.
            val default = attentionCityEntity.isDefault
            attentionCityEntity.isDefault = 1
            if (LyGreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(
                    attentionCityWeatherEntityList
                )
            ) {
                Log.d(
                    TAG,
                    "XtAttentionCityHelper->insertOrReplaceAttentionCitys:没有默认城市，本次取的第一个城市:" + attentionCityEntity.cityName + "设置为默认城市，再直接批量更新"
                )
                hasDefaultAttentionCity = true
                LyCityManagerCacheUtils.saveDefaultAttentionCityFlag(true)
                reportDefaultCityTag()
                // For example, given three unsorted cities, the lowest-ordered one is saved with
                // isDefault = 1. The flag is then set and persisted, reportPushTag runs, and true
                // is returned.
                return hasDefaultAttentionCity
            } else {
                attentionCityEntity.isDefault = default
            }
        }
        // Reached on null or empty input or on a failed write, and the flag stays false in the
        // latter case.
        return false
    }

    @JvmStatic
    fun protectInsertAttentionCity(attentionCityEntity: AttentionCityEntity): Boolean {
        // The follow-up steps run only if the insert returns true, and a city that is both a
        // position city and a default city triggers both.
        val insertAttentionCity =
            LyGreenDaoManager.getInstance().insertAttentionCity(
                attentionCityEntity
            )
        if (insertAttentionCity) {
            if (attentionCityEntity.isPositionCity) {
                //定位城市
                addPositionUnified()
            }
        }
        if (insertAttentionCity) {
            if (attentionCityEntity.isDefaultCity) {
                //默认城市
                reportDefaultCityTag()
            }
        }
        return insertAttentionCity
    }

    @JvmStatic
    fun reportDefaultCityTag() {
        val delegateService =
            LyDBServerDelegateService.getInstance()
        delegateService?.reportPushTag()
    }

    fun selectAllAttentionCity(): List<AttentionCityEntity>? {
        return LyGreenDaoManager.getInstance().selectAllAttentionCity()
    }

    @JvmStatic
    fun setHasDefaultAttentionCity(hasDefaultAttentionCity: Boolean) {
        LyAttentionCityHelper.hasDefaultAttentionCity = hasDefaultAttentionCity
    }


}
