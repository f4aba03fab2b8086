package com.jalriria.component.regular.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a regular (privacy/permission) dialog shows: texts, the words to highlight, the
 * permissions it asks for, colour and background resources (0 = the layout's own) and flags.
 */
public class OsDialogBean implements Serializable {
    public String title;
    public String content;
    public String ok;
    public String cancel;
    public String permissionTips;
    public String[] highLightText;
    public String[] permissions;
    public List<OsRegularIconBean> icons;
    public int icon;
    public int titleColor;
    public int contentColor;
    public int tipsColor;
    public int okColor;
    public int cancelColor;
    public int cancelNormalColor;
    public int cancelPressColor;
    public int bigBackground;
    public int smallBackground;
    public int threeBackground;
    public boolean isSetting;
    public boolean isBlur;
    public boolean isOpenSuspend;
    public boolean isShowTitleIcon;
    public boolean isThemeHighLight;
}
