/*
 * A process-wide singleton that forwards its calls, except getSwitchCity, to
 * LyDBSubDelegateService's instance, fetched anew on each call. Several methods are pairs or
 * triples over the same query: default city, located city, city by area code and all cities.
 */
package unnamed;

import com.component.modifycity.service.LyDBSubDelegateService;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

/**
 * The weather pages' reads and writes of the followed-city table, through the city table service
 * (LyDBSubDelegateService).
 */
public class CityDbHelper {
    private static final CityDbHelper INSTANCE = new CityDbHelper();

    public static CityDbHelper getInstance() {
        return INSTANCE;
    }

    private LyDBSubDelegateService table() {
        return LyDBSubDelegateService.getInstance();
    }

    public AttentionCityEntity getDefaultCity() {
        return table().getDefaultedCity();
    }

    public AttentionCityEntity getPositionCity() {
        return table().getLocationedCity();
    }

    /**
     * Same query as getPositionCity.
     */
    public AttentionCityEntity getLocationCity() {
        return table().getLocationedCity();
    }

    public AttentionCityEntity getAttentionCity(String areaCode) {
        return table().queryCityByAreaCode(areaCode);
    }

    /**
     * Same lookup as getAttentionCity.
     */
    public AttentionCityEntity findCity(String areaCode) {
        return table().queryCityByAreaCode(areaCode);
    }

    /**
     * The table records no switched-to city, so this is null and callers take the default city.
     */
    public AttentionCityEntity getSwitchCity() {
        return null;
    }

    public List<AttentionCityEntity> queryAttentionCitys() {
        return table().queryAllAttentionCitys();
    }

    public List<AttentionCityEntity> getAttentionCityList() {
        return table().queryAllAttentionCitys();
    }

    /**
     * Same list as queryAttentionCitys and getAttentionCityList.
     */
    public List<AttentionCityEntity> getAllCities() {
        return table().queryAllAttentionCitys();
    }

    /**
     * Returns the table service's result for inserting or updating the whole list.
     */
    public boolean updateAttentionCitys(List<AttentionCityEntity> cities) {
        return table().insertOrUpdateAllCitys(cities);
    }
}
