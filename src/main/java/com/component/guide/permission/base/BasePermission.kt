/*
 * Base for per-platform permission guides. Construction loads path.json from assets into a
 * SysPathBean, which maps an OS type to permissions and each permission to an ordered list of
 * candidate settings screens. Both lookups walk that map by osType and permissionType, turn each
 * url entry into an Intent from its type and act, and stop at the first Intent the package manager
 * can resolve. startActivityResultIntent only returns that Intent, while startActivity also
 * launches it through startIntentActivities, which sets the helper's system-UI flag.
 * startGuideActivity opens a guide screen and reports the click.
 */
package com.component.guide.permission.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.component.guide.permission.bean.SysPathBean
import com.component.guide.permission.event.EventHelper
import com.component.guide.permission.helper.PermissionHelper
import com.component.guide.permission.key.PermissionType
import com.component.guide.permission.plug.PermissionPlugin
import com.component.guide.permission.utils.AssetUtils
import com.component.guide.permission.utils.PGsonUtils
import com.component.guide.permission.utils.PHandlerHelper

/**
 * 权限基类
 */
abstract class BasePermission(context: Context ,  source :String ) : PermissionPlugin() {
    /**
     * Set once in init from the constructor argument. If it is null, the !! in the resolve checks
     * throws inside their try, so they return false.
     */
    var mContext: Context? = null
    /**
     * Source label sent with the click event in startGuideActivity.
     */
    var mSource = ""
    /**
     * Parsed jump configuration; when it is null, both lookups go straight to their null or false
     * result.
     */
    var sysPath: SysPathBean?=null

    init {
        mContext = context
        mSource = source
        //拿到配置文件进行解析页面跳转
        val json = AssetUtils.instance.loadJSONFromAsset(
            context,
            "path.json"
        )
        // Parsing comes before getVersion, so an override can already read sysPath.
        sysPath = PGsonUtils.instance.fromJsonObject(
            json,
            SysPathBean::class.java
        )
        // getVersion runs during base construction, before any subclass property initializers, so
        // an override cannot rely on subclass fields having their initial values yet.
        getVersion()
    }

    abstract fun getVersion()

    private fun getOsInfo() {
        val osInfo = StringBuffer()

        osInfo.append(" ID =" + Build.ID);
        osInfo.append(" FINGERPRINT =" + Build.FINGERPRINT);
        osInfo.append(" TAGS =" + Build.TAGS);
        osInfo.append(" USER =" + Build.USER);
        osInfo.append(" UNKNOWN =" + Build.UNKNOWN);
        //硬件制造商
        osInfo.append(" MANUFACTURER =" + Build.MANUFACTURER);
        osInfo.append(" HARDWARE =" + Build.HARDWARE);
        osInfo.append(" BRAND =" + Build.BRAND);
        //固件版本名称
        osInfo.append(" DISPLAY =" + Build.DISPLAY);
        //手机设备参数名称
        osInfo.append(" DEVICE =" + Build.DEVICE);
        osInfo.append(" BOOTLOADER =" + Build.BOOTLOADER);
        //手机型号
        osInfo.append(" MODEL =" + Build.MODEL);
        //整个产品的名称
        osInfo.append(" PRODUCT =" + Build.PRODUCT);
        osInfo.append(" TYPE =" + Build.TYPE);
        osInfo.append(" BOARD =" + android.os.Build.BOARD);
        osInfo.append(" SUPPORTED_ABIS =" + Build.SUPPORTED_ABIS);
        //版本号
        osInfo.append(" API =" + Build.VERSION.RELEASE);
        Log.d("osInfoLog", " osInfo =" + osInfo.toString());
    }


    /**
     * 处理自启动权限
     */
    override fun selfStartingP() {

    }

    /**
     * 处理快速冷冻
     */
    override fun quickFreezingP() {
    }

    /**
     * 处理电池白名单
     */
    override fun batteryOptimizationP() {

    }

    /**
     * 处理通知栏
     */
    override fun bannerNotificationP() {

    }

    /**
     * 处理锁屏
     */
    override fun lockScreenP() {

    }

    /**
     * 处理后台弹出界面
     */
    override fun popUpBackgroundP() {

    }

    /**
     * 处理悬浮框
     */
    override fun floatingWindowP() {

    }


    /**
     * Passes an empty os. Every string contains the empty string, so each url with a non-empty os
     * counts as matching; for example, a url os of "X1" yields a component Intent.
     */
    fun startActivity(osType: String, permissionType: String): Boolean {
        return startActivity(osType,permissionType,"")
    }

    /**
     * Resolves without launching. It scans every path entry whose osType matches, each permission
     * of that type and its urls in file order, and returns the first Intent that
     * isIntentActivities accepts, or null if none does. url.os is not consulted here.
     */
    fun  startActivityResultIntent(osType: String, permissionType: String): Intent? {
        sysPath?.let {
            it.path?.let { paths ->
                for (path in paths) {
                    if (path.osType == osType) {
                        //找到指定对象，开始进行跳转
                        path.permission?.let { ps ->
                            for (permission in ps) {
                                if (permission.type == permissionType) {
                                    //找到指定权限，
                                    for (url in  permission.urls) {
                                        url.act
                                        // Type "action" uses act as an action string. Otherwise,
                                        // an act containing a slash is a flattened component name
                                        // such as "com.a/.B", and an act without one names a
                                        // package whose launch Intent is used; that Intent is null
                                        // when the package has none.
                                        val intent:Intent?= when(url.type){
                                            "action"->{
                                                Intent(url.act).apply {
                                                    data= Uri.parse("package:${mContext?.packageName}")
                                                }
                                            }
                                            else->{
                                                if(url.act.contains("/")){
                                                    Intent().apply {
                                                        component= ComponentName.unflattenFromString(url.act)
                                                        putExtra("extra_pkgname", mContext?.packageName)
                                                        putExtra("package_name", mContext?.packageName)
                                                        data= Uri.parse("package:${mContext?.packageName}")
                                                    }
                                                }else{
                                                    mContext?.packageManager?.getLaunchIntentForPackage(url.act)
                                                }
                                            }
                                        }
                                        //判断该页面是否可以跳转，跳转不了就验证下一个页面直到全部页面验证一遍
                                        if (isIntentActivities(intent)) {
                                            return intent
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }
    /**
     * The start is deferred through PHandlerHelper.postDelay, so the click-event call below runs
     * before the guide screen opens.
     */
    fun startGuideActivity(guideIntent: Intent, type: String, process: Int) {
        PHandlerHelper.postDelay(
            { mContext?.startActivity(guideIntent) },
            100
        )

        // process is passed through unchanged, along with the name PermissionHelper returns for
        // type.
        EventHelper.instance
            .onEventPermissionClick(
                "quanxian_click",
                mSource,
                PermissionHelper.getInstance().getPermissionName(type),
                process
            )

    }





    /**
     * 判断页面是否可以跳转
     *
     * @param sysIntent
     * @return
     */
    open fun isIntentActivities(sysIntent: Intent?): Boolean {
        // A check only: true when queryIntentActivities with MATCH_DEFAULT_ONLY finds at least one
        // activity. A null Intent or any exception gives false.
        if (sysIntent == null) {
            return false
        }
        try {
            val packageManager: PackageManager = mContext!!.packageManager
            val list = packageManager.queryIntentActivities(
                sysIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (list.size > 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }
     /**
      * Runs the same check as isIntentActivities; on success it sets isRequestSystemUi and then
      * starts the activity. The flag is set first, so it stays true even if startActivity throws
      * and false is returned.
      */
     open fun startIntentActivities(sysIntent: Intent?): Boolean {
        if (sysIntent == null) {
            return false
        }
        try {
            val packageManager: PackageManager = mContext!!.packageManager
            val list = packageManager.queryIntentActivities(
                sysIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (list.size > 0) {
                PermissionHelper.getInstance().isRequestSystemUi = true
                mContext?.startActivity(sysIntent)
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }


    /**
     * Launches the first workable url. A url with an empty os is built as in
     * startActivityResultIntent. A url whose os contains the given os is always built as a
     * component Intent from act. Any other url is skipped.
     */
    fun startActivity(osType: String, permissionType: String, os:String): Boolean {
        sysPath?.let { it ->
            it.path?.let { paths ->
                for (path in paths) {
                    if (path.osType == osType) {
                        //找到指定对象，开始进行跳转
                        path.permission?.let { ps ->
                            for (permission in ps) {
                                if (permission.type == permissionType) {
                                    //找到指定权限，
                                    for (url in  permission.urls) {
                                        url.act
                                        val intent:Intent?= when{
                                            // Unlike startActivityResultIntent, this action branch
                                            // also adds the two package-name extras.
                                            TextUtils.isEmpty(url.os)->{
                                                //不加os的跳转页面
                                                when(url.type){
                                                    "action"->{
                                                        Intent(url.act).apply {
                                                            putExtra("extra_pkgname", mContext?.packageName)
                                                            putExtra("package_name", mContext?.packageName)
                                                            data= Uri.parse("package:${mContext?.packageName}")
                                                        }
                                                    }
                                                    else->{
                                                        if(url.act.contains("/")){
                                                            Intent().apply {
                                                                component= ComponentName.unflattenFromString(url.act)
                                                                putExtra("extra_pkgname", mContext?.packageName)
                                                                putExtra("package_name", mContext?.packageName)
                                                                data= Uri.parse("package:${mContext?.packageName}")
                                                            }
                                                        }else{
                                                            mContext?.packageManager?.getLaunchIntentForPackage(url.act)
                                                        }

                                                    }
                                                }
                                            }
                                            // Substring match: a url os of "A12" accepts an os of
                                            // "A1" as well as "A12".
                                            url.os.contains(os)->{
                                                Intent().apply {
                                                    component= ComponentName.unflattenFromString(url.act)
                                                    putExtra("extra_pkgname", mContext?.packageName)
                                                    putExtra("package_name", mContext?.packageName)
                                                    data= Uri.parse("package:${mContext?.packageName}")
                                                }
                                            }
                                            else->{
                                                null
                                            }
                                        }
                                        // The search ends at the first url that starts; a failed
                                        // start moves on to the next url and later entries. Any
                                        // launch that is not of type "action" returns true, even
                                        // for battery optimization.
                                        if (intent!=null&& startIntentActivities(intent)) {
                                            //电池优化权限通过action跳转成功时仍返回false
                                            return url.type != "action"||permissionType!=PermissionType.BATTERYOPTIMIZATION
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when sysPath or its path list is null, or when no url could be started.
        return false
    }





}
