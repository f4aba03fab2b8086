/*
 * Declares the app-side actions a web page's script bridge can call, as an ARouter IProvider that
 * callers look up instead of constructing. Many actions take a nullable ComponentActivity and
 * nullable strings, so an implementation has to cope with a missing host screen or argument.
 * Results come back as nullable strings, non-null strings or Gson JsonObjects.
 */
package com.common.webviewservice

import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonObject

interface OsAppJsActionService: IProvider {
    fun setCallback(callback: String?)
    fun getAppVersion(): String?
    fun getToken(): String?
    fun putStorageValue(key: String, activity: ComponentActivity?)
    /**
     * getStorageValue and getLocalValue return a non-null String, unlike getToken or
     * getAppVersion, so an implementation needs a fallback value for an absent key.
     */
    fun getStorageValue(key: String): String
    fun getSystemInfo(): String?
    fun payOrder(activity: ComponentActivity?, orderType: String?, orderInfo: String?, bindWechatShowType: String?)
    fun startActivity(activity: ComponentActivity?, path: String?, url: String?, extras: String?)
    fun reportPagePosition(activity: ComponentActivity?, pagePostion: String?)
    fun getDeviceId(): String?
    fun getDeviceParams(activity: ComponentActivity?): JsonObject
    fun openCustomerService(activity: ComponentActivity?, customerUrl: String?)
    fun getAppInfo(activity: ComponentActivity?): JsonObject
    fun reload()
    fun showLoading(activity: ComponentActivity?)
    fun openSettings(activity: ComponentActivity?)
    fun checkPermission(activity: ComponentActivity?)
    fun logout(activity: ComponentActivity?)

    fun checkLogin(activity: ComponentActivity?)
    fun reportEvent(activity: ComponentActivity?, fromSource: String?, type: String?)
    fun shareContent(activity: ComponentActivity?, fromSource: String?)
    fun sendMessage(toString: String?)

    fun saveBitmap(bitmap: String?)
    fun openOrderDetail(activity: ComponentActivity?, oid: String?, path: String?)

    fun getLocalValue(key: String): String
    fun getOrderDetail(id: String): JsonObject
    fun openModule(activity: ComponentActivity?, moduleName: String)
    // 解密
    fun decrypt(ciphertext: String?): String?
    fun getUserInfo(): String?
    fun getTabHeight(activity: ComponentActivity?): JsonObject
    fun navigateTo(url: String?)
    fun openUrl(page: String?)
    fun openWebPage(url: String?, titlte: String?)
}
