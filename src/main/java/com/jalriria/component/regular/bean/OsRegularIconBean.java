package com.jalriria.component.regular.bean;

import java.io.Serializable;

/**
 * One icon slot of OsProtocalImgSmallDialog: image, its text and the text colour.
 */
public class OsRegularIconBean implements Serializable {
    public int icon;
    public String iconDescribe;
    public int textColor;
}
