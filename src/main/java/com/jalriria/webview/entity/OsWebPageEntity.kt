/*
 * Describes how a web page opens, filled from an intent's extras by fromIntent. The field defaults
 * match the defaults used when reading extras, so a missing intent and a missing key give the same
 * values. Those values are: title bar and close button shown, dark font, not full screen, no
 * panorama, colours and images 0.
 */
package com.jalriria.webview.entity

import android.content.Intent
import com.common.webviewservice.entity.OsWebConstants

/** What a web page is opened with: its address, title and the look of its title bar (intent extras named by OsWebConstants). */
class OsWebPageEntity {
    var url: String? = null
    var title: String? = null
    var source: String? = null
    var adPosition: String? = null
    var lastPageId: String? = null
    /**
     * currentPageId and fromSourcePageId can later be replaced by page info that the page itself
     * sends.
     */
    var currentPageId: String? = null
    var fromSourcePageId: String? = null
    var isShowTitleBar = true
    var isShowCloseButton = true
    var isFullScreen = false
    var isBlueStyle = false
    var isDarkFont = true
    var isPanorama = false
    var titleColor = 0
    var titleBarColor = 0
    var backImg = 0
    var closeImg = 0

    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent?): OsWebPageEntity {
            val entity = OsWebPageEntity()
            // A null intent, or one without extras, returns the all-default entity.
            val extras = intent?.extras ?: return entity
            entity.url = extras.getString(OsWebConstants.URL)
            entity.title = extras.getString(OsWebConstants.TITLE)
            entity.source = extras.getString(OsWebConstants.SOURCE)
            entity.adPosition = extras.getString(OsWebConstants.AD_POSITION)
            entity.lastPageId = extras.getString(OsWebConstants.LAST_PAGE_ID)
            entity.currentPageId = extras.getString(OsWebConstants.CURRENT_PAGE_ID)
            entity.fromSourcePageId = extras.getString(OsWebConstants.FROM_SOURCE_PAGE_ID)
            // Missing boolean and int keys fall back to the same defaults as the fields; missing
            // string keys give null.
            entity.isShowTitleBar = extras.getBoolean(OsWebConstants.IS_SHOW_TITLE_BAR, true)
            entity.isShowCloseButton = extras.getBoolean(OsWebConstants.IS_SHOW_CLOSE_BUTTON, true)
            entity.isFullScreen = extras.getBoolean(OsWebConstants.IS_FULL_SCREEN, false)
            entity.isBlueStyle = extras.getBoolean(OsWebConstants.IS_BLUE_STYLE, false)
            entity.isDarkFont = extras.getBoolean(OsWebConstants.IS_DARK_FONT, true)
            entity.isPanorama = extras.getBoolean(OsWebConstants.IS_PANORAMA, false)
            entity.titleColor = extras.getInt(OsWebConstants.TITLE_COLOR, 0)
            entity.titleBarColor = extras.getInt(OsWebConstants.TITLE_BAR_COLOR, 0)
            entity.backImg = extras.getInt(OsWebConstants.BACK_IMG, 0)
            entity.closeImg = extras.getInt(OsWebConstants.CLOSE_IMG, 0)
            return entity
        }
    }
}
