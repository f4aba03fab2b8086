/*
 * Full-screen web page at route /luckdraw/GroupAwardActivity that reuses the announcement layout.
 * It loads the intent's url extra or, without extras, the prize-code page.
 */
package com.module.luckdraw.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.http.HostUrls;
import com.cyberia.sky.R;
import com.module.luckdraw.databinding.LyActivityAnnouncementBinding;

import unnamed.ImmersiveUtils;
import unnamed.StatusBarUtils;

@Route(path = "/luckdraw/GroupAwardActivity")
public class LyGroupAwardAnnouncementActivity extends LyBaseLuckdrawActivity<LyActivityAnnouncementBinding> {

    @Override
    public String getUrl() {
        // Any extras bundle wins, so extras without url yield null and nothing is loaded.
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString("url");
        }
        return HostUrls.getActivitysHost() + "/prizeCode";
    }

    private FragmentActivity mActivity;

    @Override
    public void initView() {
        // Creates the web bridge that addWebView needs, so it comes before the view is attached.
        super.initView();
        mActivity = this;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), 0);
        ImmersiveUtils.setImmersive(mActivity, true, true);
        addWebView(binding.awardWebviewLlyt);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public String getPageSource() {
        return null;
    }
}
