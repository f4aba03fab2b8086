/*
 * Feedback kinds, each pairing a screen title with an input hint.
 */
package com.service.enums

import androidx.annotation.NonNull

enum class Feedback(@NonNull val title:String, @NonNull val hint:String){
    HELP("帮助与反馈",   "请填写您遇到的问题"),
    PANORAMA("反馈实景地图问题", "请填写您遇到的实景地图问题");
}
