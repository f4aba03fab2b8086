/*
 * Opens web and ad pages by filling a Bundle and navigating to one fixed WebPage route through
 * ServiceLocator, using the context from AppContextHolder3. Every public entry ends in
 * openPageInternal or openAdInternal: openPage and openPageWithTitle go through openPageFull, and
 * openAd goes through openAdPage. Only the url, the title, the full-screen flag and, for ads, the
 * ad code vary; the font and style flags are fixed.
 */
package unnamed

import android.os.Bundle

/**
 * 统一的 WebPage 页面跳转工具类。
 * 提供多种重载方式，用于在 App 内任意位置打开网页或广告页面。
 */
class WebPageRouter private constructor() {

    companion object {

        /**
         * 使用默认样式打开网页。
         */
        @JvmStatic
        @JvmOverloads
        fun openPage(url: String, title: String) {
            // Relies on the openPageFull defaults, so the page opens with showTitle true and not
            // in full screen.
            openPageFull(url, title)
        }

        /**
         * 打开广告页面，并透传广告位编码。
         */
        @JvmStatic
        fun openAd(url: String?, title: String?, adOriginCode: String?) {
            openAdPage(url, title, adOriginCode)
        }

        /**
         * 使用给定参数打开网页。
         * 跳转路由固定为 WebPage 页面，routerPath 与 isShowTitle 不参与跳转。
         */
        @JvmStatic
        fun openPageInternal(routerPath: String?, url: String?, title: String?, isShowTitle: Boolean, fullScreenOrShowTitle: Boolean) {
            // isDarkFont is always false and isBlueStyle is always true. Only
            // fullScreenOrShowTitle reaches the page, under the key isFullScreen.
            val bundle = Bundle().apply {
                putString("url", url)
                putString("title", title)
                putBoolean("isDarkFont", false)
                putBoolean("isBlueStyle", true)
                putBoolean("isFullScreen", fullScreenOrShowTitle)
            }
            ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity").with(bundle).navigation(AppContextHolder3.getContext())
        }

        /**
         * 使用给定参数以及广告位编码打开广告页面。
         * 跳转路由固定为 WebPage 页面，routerPath 与 isShowTitle 不参与跳转。
         */
        @JvmStatic
        fun openAdInternal(routerPath: String?, url: String?, title: String?, isShowTitle: Boolean, fullScreenOrShowTitle: Boolean, adOriginCode: String?) {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("title", title)
                putBoolean("isDarkFont", false)
                putBoolean("isBlueStyle", true)
                putBoolean("isFullScreen", fullScreenOrShowTitle)
                // The ad code is passed to the page under the key adPosition.
                putString("adPosition", adOriginCode)
            }
            ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity").with(bundle).navigation(AppContextHolder3.getContext())
        }

        /**
         * 打开网页，非全屏模式。
         */
        @JvmStatic
        @JvmOverloads
        fun openPageWithTitle(url: String, title: String, showTitle: Boolean) {
            // Since openPageInternal does not read isShowTitle, the result matches openPage for
            // any showTitle value.
            openPageFull(url, title, showTitle)
        }

        /**
         * 打开网页并指定全屏/非全屏模式。
         */
        @JvmStatic
        @JvmOverloads
        fun openPageFull(url: String, title: String, showTitle: Boolean = true, fullScreenOrShowTitle: Boolean = false) {
            openPageInternal("/webPage/webpagenew/webpageactivity", url, title, showTitle, fullScreenOrShowTitle)
        }

        /**
         * 打开带广告位编码的广告页面。
         */
        @JvmStatic
        fun openAdPage(url: String?, title: String?, adOriginCode: String?) {
            // Ad pages always open with showTitle true and not in full screen.
            openAdInternal("/webPage/webpagenew/webpageactivity", url, title, true, false, adOriginCode)
        }
    }
}
