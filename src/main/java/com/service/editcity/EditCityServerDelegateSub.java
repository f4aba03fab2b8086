/*
 * Declares a second ARouter provider contract for city management: opening search, the editor and
 * dialogs, closing the drawer, removing or renaming a followed city, and reading the selected city
 * code, the default city name and the app Context.
 */
package com.service.editcity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dbcitys.entity.AttentionCityEntity;

import unnamed.ActivityFinisher;

public interface EditCityServerDelegateSub extends IProvider {
    /**
     * 显示city搜索页面
     */
    void showCitySearch(Context context);

    /**
     * 根据添加城市编码，设置默认状态
     */
    void resetCityState();

    /**
     * 关闭侧边栏
     */
    void closeDrawer();

    /**
     * 指定城市刷新数据
     */
    void refreshCityData();

    /**
     * 获取位置城市名称
     */
    String getDefaultCityName();

    void dismissEditDialog(Context context);

    /**
     * 获取selectedCityCode
     */
    String getSelectedCityCode();

    void openCityEditor(Context context);

    /**
     * Both dialog methods take a FragmentActivity, an ActivityFinisher and a city code; only this
     * one also receives a city name.
     */
    void showAddCityDialog(FragmentActivity context, ActivityFinisher finisher, String cityCode, String cityName);

    void showCityPickerDialog(FragmentActivity activty, ActivityFinisher finisher, String cityCode);

    void removeAttentionCity(AttentionCityEntity entity);

    void updateCityAlias(String cityCode, String alias);

    Context getAppContext();
}
