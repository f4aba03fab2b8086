package com.zalrilor.locationservice.service;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalrilor.locationservice.bean.OsLocationInfoBean;
import com.zalrilor.locationservice.bean.OsLocationResultBean;

import unnamed.LocationResultCallback;

/**
 * The location service of the app (route /locationServer/location): starts a location request
 * from a fragment, an activity or a context and keeps the last result.
 */
public interface OsLocationServerDelegate extends IProvider {
    OsLocationResultBean getLocationResult();

    OsLocationInfoBean getLocationInfo();

    void requestLocationByFragment(Fragment fragment, LocationResultCallback callback);

    void requestLocationByContext(Context context, LocationResultCallback callback);

    void requestLocationByActivity(FragmentActivity activity, LocationResultCallback callback);

    void setDebug(boolean isDebug);
}
