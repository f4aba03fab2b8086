/*
 * Declares, as an ARouter IProvider that other modules can look up, the storage operations on
 * followed AttentionCityEntity rows: queries, single and bulk writes, default-city changes, and a
 * stored flag telling whether the default city was chosen by hand.
 */
package com.service.dbcitys;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

/**
 * The table of followed cities: query, add, change and remove them, and the default and located
 * city.
 */
public interface TsDBServerDelegateSub extends IProvider {
    boolean deleteCity(AttentionCityEntity cityInfo);

    AttentionCityEntity queryDefaultedCity();

    AttentionCityEntity queryLocationedCity();

    void insertCity(AttentionCityEntity attentionCity);

    boolean insertOrUpdateAllCitys(List<AttentionCityEntity> attentionCityEntities);

    boolean isManualSettingDefaultCity();

    List<AttentionCityEntity> queryAllAttentionCitys();

    long queryAttentionCityCounts();

    AttentionCityEntity queryCityByAreaCode(String areaCode);

    void saveManualSetDefaultCityFlag(boolean isSetting);

    void updateCity(AttentionCityEntity cityInfo);

    void updateDefaultCity(AttentionCityEntity oldCity, AttentionCityEntity newCity);
}
