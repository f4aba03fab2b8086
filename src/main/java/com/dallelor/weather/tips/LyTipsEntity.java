package com.dallelor.weather.tips;

/**
 * One status tip of the home title: its kind, its level (order of showing) and whether it shows.
 */
public class LyTipsEntity {
    public boolean show;
    public int level;
    public LyTipsStatus status;
}
