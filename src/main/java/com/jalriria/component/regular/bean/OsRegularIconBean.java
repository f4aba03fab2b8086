package com.jalriria.component.regular.bean;

/**
 * One icon slot of OsProtocalImgSmallDialog: image, its text and the text colour.
 */
public class OsRegularIconBean {
    public int icon;
    public String iconDescribe;
    public int textColor;
}
