/*
 * Collects string key names as compile-time constants, so every user of a key refers to the same
 * spelling. Each value is the constant's name written in camelCase; for example, IS_SHOW_TITLE_BAR
 * becomes "isShowTitleBar". WEBPAGE_ENTITY is the one exception and uses "webpage_entity". A
 * constant's value must stay exactly as written, because a changed string no longer matches a key
 * stored under the old one.
 */
package com.common.webviewservice.entity

/**
 * 描述：webView常量
 *
 */
class OsWebConstants {
    companion object {
        const val TITLE = "title"
        const val URL = "url"
        const val IS_VIDEO = "isVideo"
        const val IS_COVER = "isCover"
        const val IS_USER_READ = "isUserRead"
        const val SOURCE = "source"
        const val IS_SHOW_TITLE_BAR = "isShowTitleBar"
        const val STATUS_COLOR = "statusColor"
        const val TITLE_BAR_COLOR = "titleBarColor"
        const val TITLE_COLOR = "titleColor"
        const val IS_FULL_SCREEN = "isFullScreen"
        const val IS_SHOW_SHADOW = "isShowShadow"
        const val IS_SHOW_CLOSE_BUTTON = "isShowCloseButton"
        const val IS_BLUE_STYLE = "isBlueStyle"
        const val IS_USE_PAUSETIMERS = "isUsePauseTimers"
        const val IS_PANORAMA = "isPanorama"
        const val BACK_IMG = "backImg"
        const val AREA_CODE = "areaCode"
        const val AD_POSITION = "adPosition"
        const val LAST_PAGE_ID = "lastPageId"
        const val CURRENT_PAGE_ID = "currentPageId"
        const val FROM_SOURCE_PAGE_ID = "fromSourcePageId"
        const val WEBPAGE_ENTITY = "webpage_entity"
        const val CLOSE_IMG = "closeImg"
        const val IS_DARK_FONT = "isDarkFont"
        /**
         * SHOW_TITLE ("showTitle") and IS_SHOW_TITLE_BAR ("isShowTitleBar") are different strings,
         * so a value stored under one is not found under the other.
         */
        const val SHOW_TITLE = "showTitle"
        const val INFO_DATA = "infoData"
    }
}
