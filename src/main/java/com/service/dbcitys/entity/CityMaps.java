package com.service.dbcitys.entity;

/**
 * A row of the area-code map database (AreaCodeMaps.db), looked up by its area code.
 */
public class CityMaps {
    private Long id;
    private String areaCode;

    public CityMaps() {
    }

    public CityMaps(Long id, String areaCode) {
        this.id = id;
        this.areaCode = areaCode;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
}
