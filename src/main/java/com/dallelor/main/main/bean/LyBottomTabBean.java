package com.dallelor.main.main.bean;

/**
 * One bottom tab of the main screen: its fragment class, title, selected/normal animation names and icon.
 */
public class LyBottomTabBean {
    public Class currentFragment;
    public String tabName;
    public String animationName;
    public String normalAnimationName;
    public int tabLogo;

    public LyBottomTabBean(Class currentFragment, String tabName, String animationName, String normalAnimationName, int tabLogo) {
        this.currentFragment = currentFragment;
        this.tabName = tabName;
        this.animationName = animationName;
        this.normalAnimationName = normalAnimationName;
        this.tabLogo = tabLogo;
    }
}
