/*
 * Answers the upgrade service's queries and is registered by router path. getUpgradeVersion and
 * getUpgradeUrl both return the API base URL from HostUrls, while getUpgradeContent and
 * getUpgradeTitle return fixed endpoint paths.
 */
package com.dallelor.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.http.HostUrls;
import com.service.upgrade.service.OsUpgradeCallbackService;

@Route(path = "/upgradeServerCallback/callback")
public final class LyUpgradeCallbackServiceImpl implements OsUpgradeCallbackService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getUpgradeVersion() {
        return HostUrls.getApiBaseUrl();
    }

    @Override
    public String getUpgradeUrl() {
        return HostUrls.getApiBaseUrl();
    }

    @Override
    public String getUpgradeContent() {
        return "/weatapi/v1/oss/token";
    }

    @Override
    public String getUpgradeTitle() {
        return "/weatapi/versionSdk/getLastVersion/v1";

    }

}
