/*
 * Holds one followed city as a plain Serializable bean: place fields, the located and default
 * flags, and the weather last shown for it. The int flags isPosition and isDefault count as set
 * only when exactly 1, which isPositionCity, isDefaultCity and compareTo rely on. The labelType
 * field holds an id from the nested LabelType enum rather than the enum itself.
 */
package com.service.dbcitys.entity;

import java.io.Serializable;

/**
 * A city the user follows (stored in the attention-city table): its area codes and names, whether
 * it is the located city (isPosition 1) or the default city (isDefault 1), and the last weather
 * shown for it in the city list. Sorted, the located city comes first, then by time of adding.
 */
public class AttentionCityEntity implements Serializable, Comparable<AttentionCityEntity> {
    /**
     * Boxed so it can be null, unlike the int, long and boolean fields, which start at 0 or false.
     */
    private Long id;
    private String areaCode;
    private String parentAreaCode;
    private String cityName;
    private String district;
    private String detailAddress;
    /**
     * Only 1 means located; the default 0 and any other value do not.
     */
    private int isPosition;
    private int isDefault;
    private int cityType;
    private int insertFrom;
    private int defaultCityFrom;
    /**
     * Sort key among cities with the same isPosition; larger values sort later.
     */
    private long attentionTime;
    private String skyCondition;
    private String highestTemperature;
    private String lowestTemperature;
    private String sunRiseTime;
    private String sunSetTime;
    private String weatherInfoYYYYMMDD;
    private boolean reset;
    /**
     * Holds a LabelType id, so a new entity reads as NOT_FILLED (0).
     */
    private int labelType;
    private String city;
    private String skyDay;
    private String skyNight;
    private String weatherDate;
    private String desc;
    /**
     * transient, so Java serialization skips it and a deserialized copy has a null source.
     */
    private transient String source;

    /**
     * Leaves every field at its default, so callers fill it through the setters.
     */
    public AttentionCityEntity() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getParentAreaCode() { return parentAreaCode; }
    public void setParentAreaCode(String parentAreaCode) { this.parentAreaCode = parentAreaCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    public int getIsPosition() { return isPosition; }
    public void setIsPosition(int isPosition) { this.isPosition = isPosition; }
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
    public int getCityType() { return cityType; }
    public void setCityType(int cityType) { this.cityType = cityType; }
    public int getInsertFrom() { return insertFrom; }
    public void setInsertFrom(int insertFrom) { this.insertFrom = insertFrom; }
    public int getDefaultCityFrom() { return defaultCityFrom; }
    public void setDefaultCityFrom(int defaultCityFrom) { this.defaultCityFrom = defaultCityFrom; }
    public long getAttentionTime() { return attentionTime; }
    public void setAttentionTime(long attentionTime) { this.attentionTime = attentionTime; }
    public String getSkyCondition() { return skyCondition; }
    public void setSkyCondition(String skyCondition) { this.skyCondition = skyCondition; }
    public String getHighestTemperature() { return highestTemperature; }
    public void setHighestTemperature(String highestTemperature) { this.highestTemperature = highestTemperature; }
    public String getLowestTemperature() { return lowestTemperature; }
    public void setLowestTemperature(String lowestTemperature) { this.lowestTemperature = lowestTemperature; }
    public String getSunRiseTime() { return sunRiseTime; }
    public void setSunRiseTime(String sunRiseTime) { this.sunRiseTime = sunRiseTime; }
    public String getSunSetTime() { return sunSetTime; }
    public void setSunSetTime(String sunSetTime) { this.sunSetTime = sunSetTime; }
    public String getWeatherInfoYYYYMMDD() { return weatherInfoYYYYMMDD; }
    public void setWeatherInfoYYYYMMDD(String weatherInfoYYYYMMDD) { this.weatherInfoYYYYMMDD = weatherInfoYYYYMMDD; }

    public int getLabelType() { return labelType; }
    public void setLabelType(int labelType) { this.labelType = labelType; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getSkyDay() { return skyDay; }
    public void setSkyDay(String skyDay) { this.skyDay = skyDay; }
    public String getSkyNight() { return skyNight; }
    public void setSkyNight(String skyNight) { this.skyNight = skyNight; }
    public String getWeatherDate() { return weatherDate; }
    public void setWeatherDate(String weatherDate) { this.weatherDate = weatherDate; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }

    public boolean isReset() { return reset; }
    public void setReset(boolean reset) { this.reset = reset; }

    /**
     * Reads the raw flag, so a city with isPosition 2 is not treated as located.
     */
    public boolean isPositionCity() {
        return isPosition == 1;
    }

    public boolean isDefaultCity() {
        return isDefault == 1;
    }

    @Override
    public int compareTo(AttentionCityEntity other) {
        // When the flags differ, the side whose isPosition is 1 sorts first: this 1 against other
        // 0 returns -1, the reverse returns 1.
        if (isPosition != other.isPosition) {
            return isPosition == 1 ? -1 : 1;
        }
        // Equal flags fall through to attentionTime: 1000 against 2000 returns -1, so the earlier
        // city comes first; Long.compare also avoids the overflow that subtracting two longs can
        // give.
        return Long.compare(attentionTime, other.attentionTime);
    }

    /** The label a user gives a followed city (home, company, family, trip); stored as its id. */
    public enum LabelType {
        /**
         * The stored value is the id passed here, which equals each constant's ordinal, e.g. TRIP
         * is 4.
         */
        NOT_FILLED(0), HOME(1), COMPANY(2), FAMILY(3), TRIP(4);

        public final int id;

        LabelType(int id) {
            this.id = id;
        }
    }
}
