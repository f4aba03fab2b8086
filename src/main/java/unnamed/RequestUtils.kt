/*
 * Assembles and protects request data. buildParams gathers device, network, carrier and screen
 * details into a JSON string, and signVideo encrypts that string with AesCipher. signTimestamp
 * HMAC-signs a timestamp on its own. networkType and carrierCode reduce connection and SIM state
 * to short codes that buildParams embeds. Every member is a static helper with no shared state.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

class RequestUtils {

    companion object {

        @JvmStatic
        fun signVideo(context: Context, videoId: String): String {
            val body = buildParams(context, videoId)
            return AesCipher("").encrypt(body)
        }

        @JvmStatic
        fun signTimestamp(param: String?, timestamp: Long): String {
            val body = "$timestamp"
            return AesCipher("").hmacSha256Sign(param!!, body)
        }

        /**
         * Returns "1" only on WiFi; any other network, or none, gives "5".
         */
        @JvmStatic
        fun networkType(context: Context) =
            if (NetworkTypeProvider.getNetworkType(context) == 1) "1" else "5"

        @JvmStatic
        fun carrierCode(context: Context): String {
            try {
                val tel = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val IMSI = tel.subscriberId
                var carrierCode = ""
                if (IMSI != null) {
                    if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                        // 中国移动
                        carrierCode = "70120"
                    } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
                        // 中国联通
                        carrierCode = "70123"
                    } else if (IMSI.startsWith("46003")) {
                        // 中国电信
                        carrierCode = "70121"
                    }
                }
                return carrierCode
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return "0"
        }

        @JvmStatic
        fun buildParams(context: Context, videoId: String): String {
            val json = JSONObject()
            try {
                // imei starts as the device ID but is replaced by any non-empty value stored under
                // the preference key. udid below always takes the device ID directly, so the two
                // fields can differ.
                var imei: String? = DeviceInfoProvider.getDeviceId()

                val provideImei = MmkvStore.getDefault().getString(PreferenceStore.getImeiKey(), "")
                if (!TextUtils.isEmpty(provideImei)) {
                    imei = provideImei
                }

                json.put("id", videoId)
                json.put("udid", DeviceInfoProvider.getDeviceId())
                json.put(
                    "sver",
                    "2019-08-01"
                )
                json.put(
                    "prid",
                    9
                )
                json.put(
                    "pkg_name",
                    "com.example.app"
                )
                json.put(
                    "ip",
                    NetworkUtils.getIpAddress(context)
                )
                json.put(
                    "ver",
                    DeviceInfoUtils.getVersionName()
                )
                json.put(
                    "mac",
                    DeviceInfoUtils.getMacAddressCompat(context)
                )
                json.put(
                    "imei",
                    imei
                )
                json.put(
                    "imeimd5",
                    FileHelper.md5(
                        imei!!
                    )
                )
                json.put(
                    "model",
                    DeviceInfo.getModel()
                )
                json.put(
                    "brand",
                    DeviceInfo.getBrand()
                )
                json.put(
                    "adid",
                    ApplicationHelper.mOaid
                )
                json.put(
                    "nt",
                    networkType(context)
                )
                // The nt and telecom fields reuse the helpers above, so their rules apply here
                // too. carrierCode catches its own exceptions, so they never reach this catch.
                json.put(
                    "telecom",
                    carrierCode(context)
                )
                json.put(
                    "os_ver",
                    DeviceInfo.getOsVersion()
                )
                json.put(
                    "idfa",
                    ""
                )
                json.put(
                    "w",
                    ScreenUtils.getScreenWidth(context)
                )
                json.put(
                    "h",
                    ScreenUtils.getScreenHeightSafe(context)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // A JSONException stops the remaining puts without discarding the object, so the
            // fields added before it are still serialized and returned.
            return json.toString()
        }
    }
}
