/*
 * Wraps a lazily located TsDBServerDelegateSub for attention-city storage behind one shared
 * instance, so callers can read and write cities without looking the service up themselves. Each
 * public method first resolves the delegate through getDBServerDelegate. When the locator yields
 * null, the method returns a neutral value (false, null, 0, or nothing) instead of calling
 * through. Otherwise it forwards its arguments unchanged and returns the delegate's result.
 */
package com.component.modifycity.service;

import com.service.dbcitys.TsDBServerDelegateSub;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

import unnamed.ServiceLocator;

public class LyDBSubDelegateService {
    private static LyDBSubDelegateService delegateService;
    /**
     * Cached result of the service lookup; it stays null until the locator returns a non-null
     * service.
     */
    private TsDBServerDelegateSub dbServerDelegate;

    /**
     * Asks ServiceLocator only while the cache is empty, so a null lookup is retried on every
     * later call and a found service is reused from then on.
     */
    private TsDBServerDelegateSub getDBServerDelegate() {
        if (dbServerDelegate == null) {
            dbServerDelegate = ServiceLocator.getInstance().getService(TsDBServerDelegateSub.class);
        }
        return dbServerDelegate;
    }

    /**
     * Creates the instance on first call; the second null check inside the class lock stops two
     * threads that both passed the outer check from each building one.
     */
    public static LyDBSubDelegateService getInstance() {
        if (delegateService == null) {
            synchronized (LyDBSubDelegateService.class) {
                if (delegateService == null) {
                    delegateService = new LyDBSubDelegateService();
                }
            }
        }
        return delegateService;
    }

    /**
     * Returns false without touching storage when no delegate can be located, so callers cannot
     * tell that case from an unsuccessful delete.
     */
    public boolean deleteCity(AttentionCityEntity cityInfo) {
        if (getDBServerDelegate() == null) {
            return false;
        }
        return getDBServerDelegate().deleteCity(cityInfo);
    }

    public AttentionCityEntity getDefaultedCity() {
        if (getDBServerDelegate() == null) {
            return null;
        }
        return getDBServerDelegate().queryDefaultedCity();
    }

    public AttentionCityEntity getLocationedCity() {
        if (getDBServerDelegate() == null) {
            return null;
        }
        return getDBServerDelegate().queryLocationedCity();
    }

    public void insertCity(AttentionCityEntity attentionCity) {
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().insertCity(attentionCity);
    }

    public boolean insertOrUpdateAllCitys(List<AttentionCityEntity> attentionCityEntities) {
        if (getDBServerDelegate() == null) {
            return false;
        }
        return getDBServerDelegate().insertOrUpdateAllCitys(attentionCityEntities);
    }

    public boolean isManualSettingDefaultCity() {
        if (getDBServerDelegate() == null) {
            return false;
        }
        return getDBServerDelegate().isManualSettingDefaultCity();
    }

    /**
     * Returns null, not an empty list, when no delegate is available, so callers must check before
     * iterating.
     */
    public List<AttentionCityEntity> queryAllAttentionCitys() {
        if (getDBServerDelegate() == null) {
            return null;
        }
        return getDBServerDelegate().queryAllAttentionCitys();
    }

    public long queryAttentionCityCounts() {
        if (getDBServerDelegate() == null) {
            return 0;
        }
        return getDBServerDelegate().queryAttentionCityCounts();
    }

    public AttentionCityEntity queryCityByAreaCode(String areaCode) {
        if (getDBServerDelegate() == null) {
            return null;
        }
        return getDBServerDelegate().queryCityByAreaCode(areaCode);
    }

    public void saveManualSetDefaultCityFlag(boolean isSetting) {
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().saveManualSetDefaultCityFlag(isSetting);
    }

    public void updateCity(AttentionCityEntity cityInfo) {
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().updateCity(cityInfo);
    }

    public void updateDefaultCity(AttentionCityEntity oldCity, AttentionCityEntity newCity) {
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().updateDefaultCity(oldCity, newCity);
    }
}
