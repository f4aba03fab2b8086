package com.jalriria.component.regular.bean;

/**
 * Texts and colour resource ids of the regular dialogs (see OsRegularConfig).
 */
public class OsRegularBean {
    public String permissionInfo;
    public String permissionShort;
    public String permissionName;
    public String companyName = "";
    public int highLightColor;
    public int themeColor;
    public int normalColor;
    public int pressColor;
}
