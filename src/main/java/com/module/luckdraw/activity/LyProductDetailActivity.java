/*
 * Product detail web page at /luckdraw/ProductDetailActivity. A complete url extra is used as is;
 * otherwise every other extra becomes a query parameter on the product detail path. Back presses
 * are forwarded to the page as a JavaScript callback.
 */
package com.module.luckdraw.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.http.HostUrls;
import com.component.statistic.LyPageId;
import com.cyberia.sky.R;
import com.module.luckdraw.databinding.LyActivityProductDetailBinding;

import java.util.ArrayList;

import unnamed.ImmersiveUtils;
import unnamed.StatusBarUtils;

@Route(path = "/luckdraw/ProductDetailActivity")
public class LyProductDetailActivity extends LyBaseLuckdrawActivity<LyActivityProductDetailBinding> {

    @Override
    public String getUrl() {
        StringBuilder urlStrBuild = new StringBuilder();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String param = bundle.getString("url");
            if (!TextUtils.isEmpty(param)) {//直接传入的一个完整url
                return param;
            }else{
                ArrayList<String> paramKeys = new ArrayList<>(bundle.keySet());
                for(int index = 0;index < paramKeys.size();index ++){
                    String key = paramKeys.get(index);
                    if ("url".equals(key)) {
                        continue;
                    }
                    urlStrBuild.append((urlStrBuild.length() == 0) ? "?" : "&");
                    urlStrBuild.append(Uri.encode(key) + "=" + Uri.encode(String.valueOf(bundle.get(key))));
                }
            }
        }
        return HostUrls.getActivitysHost() + "/proDetails" + urlStrBuild.toString();
    }

    private FragmentActivity mActivity;

    @Override
    public void initView() {
        super.initView();
        mActivity = this;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), 0);
        ImmersiveUtils.setImmersive(mActivity, true, true);
        addWebView(binding.awardWebviewLlyt);
    }

    @Override
    public void onBackPressed() {
        jsCallback("clickBackFunction", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared page ID to choujiang_goods_page on every resume.
        LyPageId.getInstance().setPageId("choujiang_goods_page");

    }

    @Nullable
    @Override
    public String getPageSource() {
        return "state_product_detail";
    }
}
