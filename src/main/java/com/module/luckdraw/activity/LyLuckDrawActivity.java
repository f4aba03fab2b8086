/*
 * Prize-pool web page at /luckdraw/LuckDrawActivity that always loads the group product list under
 * the activities host and ignores intent extras. On each resume it sets the page ID and reports a
 * show statistic.
 */
package com.module.luckdraw.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.http.HostUrls;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyLuckDrawStatisticHelper;
import com.cyberia.sky.R;
import com.module.luckdraw.databinding.LyActivityLuckdrawBinding;

import unnamed.ImmersiveUtils;
import unnamed.MmkvStore;
import unnamed.StatusBarUtils;

@Route(path = "/luckdraw/LuckDrawActivity")
public class LyLuckDrawActivity extends LyBaseLuckdrawActivity<LyActivityLuckdrawBinding> {

    @Override
    public String getUrl() {
        return HostUrls.getActivitysHost() + "/groupProList";
    }

    private FragmentActivity mActivity;

    @Override
    public void initView() {
        super.initView();
        mActivity = this;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), 0);
        ImmersiveUtils.setImmersive(mActivity, true, true);
        addWebView(binding.activityWebviewLlyt);
        // Writes the same goto_record_time key as LyGroupRecordActivity, so the stored value is
        // the last opening of either page.
        MmkvStore.getDefault().putLong("goto_record_time",System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the shared page ID is reset to
        // jiangchi_page whenever the activity returns to the foreground.
        LyPageId.getInstance().setPageId("jiangchi_page");
        LyLuckDrawStatisticHelper.chouJiangJiangChiShow();
    }

    @Nullable
    @Override
    public String getPageSource() {
        return null;
    }
}
