/*
 * Implements the followed-city service by passing each call to LyGreenDaoManager,
 * LyAttentionCityHelper or LyCityManagerCacheUtils, and keeps no state of its own. The Route
 * annotation registers it with ARouter under the path shown.
 */
package com.component.databasecity

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.databasecity.db.LyAttentionCityHelper
import com.component.databasecity.db.LyGreenDaoManager
import com.component.databasecity.utils.LyCityManagerCacheUtils
import com.service.dbcitys.TsDBServerDelegateSub
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * The followed-city table for the other modules (found by type through ServiceLocator), over
 * LyGreenDaoManager and LyAttentionCityHelper.
 */
@Route(path = "/dbModule/subModule")
class LyDBSubServerDelegateImpl : TsDBServerDelegateSub {
    /**
     * Nothing to set up here, because LyGreenDaoManager opens its database on its first
     * getInstance call.
     */
    override fun init(context: Context?) {
    }

    /**
     * The manager returns false for a null city or a city without an id, and also when the delete
     * throws.
     */
    override fun deleteCity(cityInfo: AttentionCityEntity?): Boolean =
        LyGreenDaoManager.getInstance().deleteAttentionCity(cityInfo)

    override fun queryDefaultedCity(): AttentionCityEntity? = LyGreenDaoManager.getInstance().selectDefaultCity()

    override fun queryLocationedCity(): AttentionCityEntity? = LyGreenDaoManager.getInstance().selectPositionCity()

    override fun insertCity(attentionCity: AttentionCityEntity?) {
        // A null city is ignored and nothing is written.
        attentionCity ?: return
        LyAttentionCityHelper.protectInsertAttentionCity(attentionCity)
    }

    override fun insertOrUpdateAllCitys(attentionCityEntities: List<AttentionCityEntity>?): Boolean =
        LyAttentionCityHelper.insertOrReplaceAttentionCitys(attentionCityEntities)

    /**
     * Reads the same flag that saveManualSetDefaultCityFlag writes.
     */
    override fun isManualSettingDefaultCity(): Boolean = LyCityManagerCacheUtils.userManualSetDefaultCityFlag

    override fun queryAllAttentionCitys(): List<AttentionCityEntity>? = LyAttentionCityHelper.selectAllAttentionCity()

    override fun queryAttentionCityCounts(): Long = LyGreenDaoManager.getInstance().countAttentionCity()

    override fun queryCityByAreaCode(areaCode: String?): AttentionCityEntity? =
        LyGreenDaoManager.getInstance().selectCityByAreaCode(areaCode)

    override fun saveManualSetDefaultCityFlag(isSetting: Boolean) {
        LyCityManagerCacheUtils.saveUserManualSetDefaultCityFlag(isSetting)
    }

    override fun updateCity(cityInfo: AttentionCityEntity?) {
        // The manager's boolean result is dropped, so a failed or skipped update is not reported
        // to the caller.
        LyGreenDaoManager.getInstance().updateAttentionCity(cityInfo)
    }

    override fun updateDefaultCity(oldCity: AttentionCityEntity?, newCity: AttentionCityEntity?) {
        // The default city tag is reported only after the manager's update succeeds. The update
        // fails for a null new city, a new city with a null id, or an exception.
        if (LyGreenDaoManager.getInstance().updateDefaultCity(oldCity, newCity)) {
            LyAttentionCityHelper.reportDefaultCityTag()
        }
    }
}
