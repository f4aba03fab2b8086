package com.service.bean;

/**
 * The kinds of reminder the user can switch on; getType() is the key part stored per kind.
 */
public enum RemindType {
    WATER("rain"),
    FESTIVAL("festival"),
    WARNING("warning"),
    AIR_QUALITY("air_quality");

    private final String type;

    RemindType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
