/*
 * Base class for the luck-draw pages, each of which is a single full-screen web view. initView
 * creates a web bridge, registers this activity as its callback and loads getUrl(); subclasses
 * then attach the bridge's view with addWebView. Pause, resume and destroy are forwarded to the
 * bridge, and the page is loaded again on each resume.
 */
package com.module.luckdraw.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;

import unnamed.WebAppCallback;
import unnamed.WebManager;
import unnamed.WebViewBridge;

public abstract class LyBaseLuckdrawActivity<T extends ViewDataBinding> extends TsBaseBusinessActivity<T> implements WebAppCallback {

    /**
     * Null until initWebView runs. addWebView dereferences it without a check, so addWebView must
     * only be called after super.initView().
     */
    private WebViewBridge mWebInterface = null;

    public abstract String getUrl();


    public void addWebView(ViewGroup webviewParent) {
        if (webviewParent == null) {
            return;
        }
        //全屏显示webview
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webviewParent.addView(mWebInterface.getLayoutView(), params);
    }

    @Override
    public void initView() {
        initWebView();
    }

    public void initWebView() {
        mWebInterface = WebManager.getInstance().createWebViewBridge(this);
        mWebInterface.setWebAppCallback(this);
        String url = getUrl();
        // A null or empty URL leaves the bridge created and the callback set, but no page is
        // loaded.
        if (TextUtils.isEmpty(url)) {
            new Throwable("地址不能为空，请检查");
            return;
        }
        mWebInterface.loadUrl(url);
    }

    public void jsCallback(String jsMethod, String jsonStr) {
        if (mWebInterface != null) {
            mWebInterface.jsCallback(jsMethod, jsonStr);
        }
    }

    @Nullable
    @Override
    public ComponentActivity getCurActivity() {
        return this;
    }

    /**
     * Closes the page whatever status the web side passes.
     */
    @Override
    public void onActivityBack(int status) {
        //关闭当前页面
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebInterface != null) {
            mWebInterface.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebInterface != null) {
            mWebInterface.onPause();
        }
    }

    @Override
    public void onWebviewBack() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume loads getUrl() again when it is non-empty, so returning to the activity
        // reloads the page before the bridge is resumed.
        if (mWebInterface != null) {
            String url = getUrl();
            if (!TextUtils.isEmpty(url)) {
                mWebInterface.loadUrl(url);
            }
            mWebInterface.onResume();
        }
    }
}
