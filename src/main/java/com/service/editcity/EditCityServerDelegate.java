/*
 * Declares an ARouter provider contract for a city drawer: an implementation builds the fragment's
 * root FrameLayout, binds followed-city entities by id, reports state changes to a
 * LeftDrawerListener, and updates, refreshes or returns the list of followed cities.
 */
package com.service.editcity;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

import unnamed.LeftDrawerListener;

public interface EditCityServerDelegate extends IProvider {
    /**
     * 提供fragment的ContentView
     */
    FrameLayout createContentView(Context mContext);

    /**
     * 动态绑定数据到列表
     */
    void bindCity(String id, AttentionCityEntity entity);

    /**
     * 设置状态监听
     */
    void setLeftDrawerListener(LeftDrawerListener listener);

    /**
     * 更新左侧列表ui
     */
    void updateLeftDrawerUI(List<AttentionCityEntity> lists);

    /**
     *  刷新列表ui
     */
    void refreshCityList();

    /**
     * 获取当前已经关注的城市列表
     */
    List<AttentionCityEntity> getAttentionCities();
}
