/*
 * Exposes city-editing and location actions of a lazily located EditCityServerDelegateSub through
 * one shared instance, forwarding each call with its arguments unchanged. Every public method
 * resolves the delegate first and does nothing, or returns null or an empty string, when the
 * locator finds none. Only the two startLocation overloads also report that case to
 * LyStatisticHelper. The delegate method each wrapper calls, not the wrapper's own name, decides
 * what happens.
 */
package com.component.modifycity.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.component.statistic.helper.LyStatisticHelper;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.editcity.EditCityServerDelegateSub;

import unnamed.ActivityFinisher;
import unnamed.ServiceLocator;

public class LyEdSubDelegateService {
    private static LyEdSubDelegateService delegateService;
    private EditCityServerDelegateSub edServerDelegate;

    /**
     * Same lazy lookup as the storage delegate: the service is cached once non-null and looked up
     * again while the locator returns null.
     */
    private EditCityServerDelegateSub getDBServerDelegate() {
        if (edServerDelegate == null) {
            edServerDelegate = ServiceLocator.getInstance().getService(EditCityServerDelegateSub.class);
        }
        return edServerDelegate;
    }

    /**
     * Builds the instance on first call; the re-check inside the class lock keeps two racing
     * callers from each creating one.
     */
    public static LyEdSubDelegateService getInstance() {
        if (delegateService == null) {
            synchronized (LyEdSubDelegateService.class) {
                if (delegateService == null) {
                    delegateService = new LyEdSubDelegateService();
                }
            }
        }
        return delegateService;
    }

    public void dealDeskPushCityInfo(AttentionCityEntity city) {
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().removeAttentionCity(city);
    }

    public void destroyLocation(){
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().resetCityState();
    }

    public void exitApp(Context context){
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().dismissEditDialog(context);
    }

    public Context getAppContext(){
        if (getDBServerDelegate() == null) {
           return null;
        }
        return getDBServerDelegate().getAppContext();
    }

    /**
     * Returns the delegate's selected city code, or an empty string rather than null when no
     * delegate exists.
     */
    public String getLocationDetailAddress(){
        if (getDBServerDelegate() == null) {
            return "";
        }
        return getDBServerDelegate().getSelectedCityCode();
    }

    public String getLocationDistrict(){
        if (getDBServerDelegate() == null) {
            return "";
        }
        return getDBServerDelegate().getDefaultCityName();
    }

    public void goToFeedBackActivity(Context context){
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().openCityEditor(context);
    }

    public void goToSettingActivity(Context context){
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().showCitySearch(context);
    }

    /**
     * 当定位城市被刷新的时候，需要调用此方法做一些处理
     */
    public void locationCityChangeEvent(String countyCode,String countyCodeOld) {
        // Hands countyCode and countyCodeOld to updateCityAlias in the same order it received
        // them.
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().updateCityAlias(countyCode, countyCodeOld);
    }

    public void notificationHWWatch(){
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().refreshCityData();
    }

    public void resetLatLonEmpty(){
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().closeDrawer();
    }

    /**
     * When no delegate exists, it records the fixed tag CP2 through LyStatisticHelper.checkProcess
     * before returning, so the skipped picker leaves a trace instead of failing silently.
     */
    public void startLocation(FragmentActivity activity, ActivityFinisher fragment, String areaCode) {
        if (getDBServerDelegate() == null) {
            LyStatisticHelper.checkProcess("CP2");
            return;
        }
        getDBServerDelegate().showCityPickerDialog(activity, fragment, areaCode);
    }

    /**
     * This four-argument overload opens the add-city dialog with availableDistrict and areaCode
     * instead of the city picker. It sends the same CP2 report when the delegate is missing.
     */
    public void startLocation(FragmentActivity activity, ActivityFinisher fragment, String availableDistrict, String areaCode) {
        if (getDBServerDelegate() == null) {
            LyStatisticHelper.checkProcess("CP2");
            return;
        }
        getDBServerDelegate().showAddCityDialog(activity, fragment, availableDistrict, areaCode);
    }
}
