package com.module.core.pay.activity;

import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.module.core.user.databinding.LyActivity29PaySuccessBinding;

/**
 * Shown after a paid 29.9 order (LyUserServiceImpl.handlePayEvent); the extras carry priceBean and
 * payExtraBean.
 */
public class Ly29PaySuccessActivity extends TsBaseBusinessActivity<LyActivity29PaySuccessBinding> {

    @Override
    public void initView() {
    }
}
