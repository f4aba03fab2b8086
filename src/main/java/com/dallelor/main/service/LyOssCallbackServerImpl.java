/*
 * Supplies the OSS service, which is located by router path, with the API base URL from HostUrls.
 * getCallbackToken and getCallbackPath each return a fixed endpoint path, and init does nothing.
 */
package com.dallelor.main.service;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.http.HostUrls;
import com.jalriria.ossservice.service.OssCallbackServer;

@Route(path = "/osstoolCallback/service")
public class LyOssCallbackServerImpl implements OssCallbackServer {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getCallbackUrl() {
        return HostUrls.getApiBaseUrl();
    }

    @Override
    @Nullable
    public String getCallbackToken() {
        return "/weatapi/v1/tos/tok";
    }

    @Override
    public String getCallbackPath() {
        return "/weatapi/v1/oss/token";
    }
}
