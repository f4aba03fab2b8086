/*
 * Provides the city database service through the router. initDatabase hands off to CityDbManager,
 * getAppContext returns the application context from LyMainApp, and init does nothing.
 */
package com.dallelor.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallelor.main.app.LyMainApp;
import com.service.dbcitys.TsDBServerDelegate;

import unnamed.CityDbManager;

@Route(path = "/dbModule/appmodule")
public class LyDbCitysServiceImpl implements TsDBServerDelegate {

    @Override
    public void init(Context context) {

    }


    @Override
    public void initDatabase() {
        CityDbManager.initDatabase();
    }

    @Override
    public Context getAppContext() {
        return LyMainApp.getContext();
    }


}
