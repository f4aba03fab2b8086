package com.dallelor.weather.entitys;

import java.io.Serializable;

/** One health advice of the air quality page: its type (ac, morning_sport, allergy, air_pollution), name, brief and details. */
public class LyHealthAdviceBean implements Serializable {
    private String type;
    private String name;
    private String brief;
    private String details;

    public LyHealthAdviceBean(String type, String name, String brief, String details) {
        this.type = type;
        this.name = name;
        this.brief = brief;
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getDetails() {
        return details;
    }
}
