/*
 * Declares the main weather module's contract as an ARouter IProvider. It covers app start and SDK
 * setup, building the home view and Intent, and location and permission requests. It also covers
 * privacy and splash checks, weather caching and clearing, and tracking of the current page id.
 * The interface holds no state itself. Any ordering between calls, such as policy acceptance
 * before location or permissions, is left to implementations.
 */
package com.service.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.UpgradeCallback

interface WeatherMainService : IProvider {
    fun onAppStart()

    /**
     * 预加载首页数据
     */
    fun preloadData(context: Context)

    /**
     * 创建首页View
     */
    fun createMainView(activity: FragmentActivity): ViewGroup?

    //获取主页Intent
    fun getMainIntent(context: Context): Intent?

    //刷新主页天气数据
    fun refreshMain()

    /**
     * 开启定位服务
     */
    fun startLocationService(context: Context)



    fun isLocationEnabled(): Boolean

    /**
     * Pairs with saveCurrentPageId; the contract fixes no format for the id string.
     */
    fun getCurrentPageId(): String

    /**
     * Nullable, so callers must handle the case where no DrawerLayout exists.
     */
    fun getDrawerLayout(): DrawerLayout?



    fun setupSdk(application: Application)

    fun saveCurrentPageId(value: String)

    fun supportShowDialogInFragment(): Boolean

    /**
     * 检查开屏窗口是否已经显示
     */
    fun isSplashShown(): Boolean

    /**
     * 显示隐私政策弹窗
     */
    fun showPrivacyDialog();

    /**
     * 申请权限
     */
    fun requestPermissions(context: Context)

    fun isPolicyAccepted():Boolean

    /**
     * 设置广告是否可见
     */
    fun setBannerVisible(show: Boolean)

    /**
     * 处理Activity结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int)

    /**
     * 获取OAID
     */
    fun getOaid(): String



    /**
     * 缓存天气数据
     */
    fun cacheWeatherData(areaCode: String, weatherJson: String)

    /**
     * 清除天气缓存
     */
    fun clearWeatherCache()

    /**
     * 展示欢迎页面
     */
    fun showWelcome(context: Context)

    /**
     * 请求定位
     * @param isUserManualCheck 是否手动触发
     */
    fun requestLocation(activity: FragmentActivity, isUserManualCheck: Boolean, callback: UpgradeCallback)

    /**
     * 打开城市管理界面
     */
    fun openCityManager(context: Context, parentId: Int)

    /**
     * The parameter is literally named boolean, so callers using named arguments must write
     * boolean = ....
     */
    fun setAutoLocate( boolean: Boolean)
}
