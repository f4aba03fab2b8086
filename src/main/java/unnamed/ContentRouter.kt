/*
 * Turns a numeric content type into one action, carried out by the app callback service that is
 * looked up on each call. The public openers pass their flags to openContentFull, which runs one
 * branch per type. Extras are matched by key prefix, and type 3 tries to start its URL as an
 * intent before falling back to a web page.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.comm.ads.callback.OsCallbackAppService
import com.comm.ads.core.commbean.OsCommYywExtra
import com.comm.ads.core.commbean.utils.OsAdLog

class ContentRouter {
    companion object Navigator {

        /**
         * Returns true only when the URI parses as an intent, resolves to an activity and is
         * started. A null or empty URI, a parse error, a null context or any other exception gives
         * false.
         */
        fun tryStartIntent(context: Context?, uri: String?): Boolean {
            return try {
                if (uri.isNullOrEmpty()) return false
                val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
                // Adding BROWSABLE and clearing the component and selector stops the URI from
                // naming an explicit target, so only activities that accept browsable intents can
                // resolve it.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                if (intent.resolveActivity(context!!.packageManager) != null) {
                    // This assignment replaces any flags parsed from the URI; NEW_TASK is needed
                    // because the context may be an application context rather than an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(intent)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }


        /**
         * Collects, in list order, the values whose key starts with the key plus an underscore.
         * For "kfc", "kfc_1" and "kfc_a" match but "kfc" alone does not. Null extras or null
         * values add nothing.
         */
        fun extractValues(extra: List<OsCommYywExtra>?, key: String): List<String> {
            val result = mutableListOf<String>()
            extra?.forEach { item ->
                if (item.key?.startsWith("${key}_") == true) {
                    item.value?.let { result.add(it) }
                }
            }
            return result
        }

        @JvmStatic
        fun openContent(
            contentType: Int,
            url: String?,
            h5Title: String?,
            extra: List<OsCommYywExtra>?
        ) {
            openContentFull(contentType, url, h5Title, extra)
        }

        @JvmStatic
        fun openContentWithImages(
            contentType: Int,
            url: String?,
            h5Title: String? = null,
            extra: List<OsCommYywExtra>? = null,
            doubleImgUrls: List<String>? = null
        ) {
            // isWish is true here, so type 2 shares with images instead of opening a web page.
            openContentFull(contentType, url, h5Title, extra, false, doubleImgUrls, true)
        }

        @JvmStatic
        fun openCustomerContent(
            contentType: Int,
            url: String?,
            h5Title: String? = null,
            extra: List<OsCommYywExtra>? = null,
            isCustomer: Boolean = false,
            activity: Activity? = null,
        ) {
            openContentFull(contentType, url, h5Title, extra, isCustomer = isCustomer, activity = activity)
        }

        @JvmStatic
        fun openContentFull(
            contentType: Int,
            url: String?,
            h5Title: String?,
            extra: List<OsCommYywExtra>?,
            isPanoramaH5: Boolean = false,
            doubleImgUrls: List<String>? = null,
            isWish: Boolean = false,
            isCustomer: Boolean = false,
            activity: Activity? = null,
        ) {
            OsAdLog.w("dkkk", "====>>> 打开页面 111")
            val appService = ServiceLocator.getInstance().navigation(OsCallbackAppService::class.java)
            // Types other than 1, 2, 3, 4, 5 and 7 fall through with no action.
            when (contentType) {
                1 -> {
                    appService.downloadApp(url ?: "", false, true)
                }

                4 -> {
                    OsAdLog.w("dkkk", "====>>> 打开页面 $appService path = $url")
                    appService.openPathWithExtras(extra, url)
                }

                5 -> {
                    appService.openTab(null, url)
                }

                2 -> {
                    // isWish is checked before isCustomer, so when both are set the share branch
                    // wins.
                    if (isWish) {
                        appService.shareWithImages(h5Title ?: "", url ?: "", doubleImgUrls, extra)
                    } else if (isCustomer) {
                        // The first kfc_ value becomes the service id, or null when there is none.
                        val serviceId = extractValues(extra, "kfc").getOrNull(0)
                        appService.openWebPage(activity, h5Title ?: "", serviceId, extra)
                    } else {
                        appService.startWebPage(h5Title ?: "", url ?: "", "", isPanoramaH5)
                    }
                }

                3 -> {
                    if (!tryStartIntent(appService.getAppContext(), url)) {
                        appService.startWebPage(h5Title ?: "", url ?: "", "")
                    }
                }

                7 -> {
                    // The mini-program target and path are the first username_ and path_ extras.
                    // With null extras, as from openContentSimple, both are null.
                    val userName = extractValues(extra, "username").getOrNull(0)
                    val path = extractValues(extra, "path").getOrNull(0)
                    appService.launchMiniProgram("", userName, path, 0)
                }
            }
        }

        @JvmStatic
        fun openContentSimple(
            contentType: Int,
            url: String?,
            h5Title: String?,
            isPanoramaH5: Boolean = false
        ) {
            openContentFull(contentType, url, h5Title, null, isPanoramaH5)
        }
    }
}
