/*
 * Static helpers, exposed to Java through @JvmStatic on the companion, that read device and app
 * facts: the current process name, a MAC address, the package name and version, a random UUID, and
 * whether a package is installed. Several of them catch exceptions and return null, an empty
 * string or 0 instead of throwing. getHardwareMacAddress declares SocketException, which
 * getMacAddressCompat catches. The package properties are recomputed on each read from the context
 * returned by AppContextHolder3.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import java.net.NetworkInterface
import java.net.SocketException
import java.util.ArrayList
import java.util.UUID

/**
 * 设备信息工具类
 */
class DeviceInfoUtils {
    companion object {
        /**
         * 获取当前进程名称
         */
        @JvmStatic
        fun findCurrentProcessName(context: Context): String? {
            val pid = Process.myPid()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list ends the search with null at once; otherwise the entry whose pid
            // equals this process's pid supplies the name, and no match also yields null.
            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses ?: return null
            for (info in runningAppProcesses) {
                try {
                    if (info.pid == pid) {
                        return info.processName
                    }
                } catch (e: Exception) {
                    // An exception on one entry is logged, and the loop moves on to the next
                    // entry.
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * 硬件MAC地址
         */
        @JvmStatic
        @Throws(SocketException::class)
        fun getHardwareMacAddress(): String {
            // Only the first interface in enumeration order that has a non-empty hardware address
            // is used; interfaces without one are skipped.
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val mac = networkInterface.hardwareAddress
                if (mac != null && mac.isNotEmpty()) {
                    val buf = StringBuilder()
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A, 0x1B
                    // build "0A:1B:", and the trailing colon is then removed to give "0A:1B".
                    for (b in mac) buf.append(String.format("%02X:", b))
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    return buf.toString()
                }
            }
            // Reached only when no interface reports a hardware address.
            return ""
        }

        /**
         * Wifi MAC地址
         */
        @JvmStatic
        fun getWifiMacAddress(context: Context): String? {
            val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info: WifiInfo = wifi.connectionInfo
            return info.macAddress
        }

        /**
         * 获取MAC地址信息(Android 6.0以下通过Wifi信息获取，否则读取网络接口的硬件地址)
         */
        @JvmStatic
        fun getMacAddressCompat(context: Context): String? {
            return try {
                // From M (API 23) on the Wi-Fi info gives only a fixed placeholder, so those
                // versions read the network interfaces; only older ones read the Wi-Fi info.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    getWifiMacAddress(context)
                else
                    getHardwareMacAddress()
            } catch (e: Exception) {
                // A failure from either path, including SocketException, gives an empty string
                // rather than null.
                e.printStackTrace()
                ""
            }
        }

        // 应用包信息
        @JvmStatic
        val PACKAGE_NAME: String get() = try {
            // The getter runs again on every read; a failure is logged and yields an empty string.
            AppContextHolder3.getContext().packageName
        } catch (e: Exception) { e.printStackTrace(); "" }
        @JvmStatic
        val VERSION_CODE: Int get() = try {
            // A failure gives 0 without logging, whereas VERSION_NAME logs its failure and gives
            // null.
            AppContextHolder3.getContext().packageManager.getPackageInfo(AppContextHolder3.getContext().packageName, 0).versionCode
        } catch (e: Exception) { 0 }
        @JvmStatic
        val VERSION_NAME: String? get() = try {
            AppContextHolder3.getContext().packageManager.getPackageInfo(AppContextHolder3.getContext().packageName, 0).versionName
        } catch (e: Exception) { e.printStackTrace(); null }

        /**
         * Java-style accessor that returns VERSION_NAME, so it is also null when the lookup fails.
         */
        @JvmStatic
        fun getVersionName(): String? = VERSION_NAME

        /**
         * 获取当前进程名称 (处理异常和空值)
         * @return 进程名称，如果获取失败返回空字符串
         */
        @JvmStatic
        fun getCurrentProcessNameSafe(context: Context?): String {
            // 基础空检查
            if (context == null) return ""

            return try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes = am.runningAppProcesses ?: return ""

                // Matches the same pid as findCurrentProcessName, but no match or a null
                // processName ends as an empty string through orEmpty.
                processes.find { it.pid == Process.myPid() }?.processName.orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                "" // 明确返回空字符串
            }
        }

        /**
         * 生成UUID字符串
         */
        @JvmStatic
        fun generateUuid(): String {
            return try {
                // Yields the 36-character hyphenated form of a random UUID; on failure it logs and
                // returns an empty string.
                UUID.randomUUID().toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 判断指定包名的应用是否已安装
         */
        @JvmStatic
        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            val packageManager: PackageManager = context.packageManager
            // Every installed package name is copied into a list before the membership check, so
            // the cost grows with the number of installed packages; a null result leaves the list
            // empty and the answer false.
            val installedPackages: List<PackageInfo>? = packageManager.getInstalledPackages(0)
            val packageNames: MutableList<String> = ArrayList()
            if (installedPackages != null) {
                for (i in 0 until installedPackages.size) {
                    val pn: String = installedPackages[i].packageName
                    packageNames.add(pn)
                }
            }
            return packageNames.contains(packageName)
        }

    }
}
