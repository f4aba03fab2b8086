package com.comm.common_sdk.config.bean;

import java.io.Serializable;

/**
 * A config answer; a list card is told of its attribute map when the config updates.
 */
public class TsConfigEntity implements Serializable {
    public static class AttributeMapBean implements Serializable {
    }
}
