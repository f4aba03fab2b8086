/*
 * Shows the user's coupons. initView fetches them through LyUserViewModel, and the observer passes
 * every coupon whose type is not "2" to LyCouponAdapter, or shows the empty layout when none are
 * returned. The page title comes from the "title" extra, with a default when it is absent or
 * empty.
 */
package com.module.core.pay.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.cyberia.sky.R;
import com.module.core.pay.adapter.LyCouponAdapter;
import com.module.core.user.databinding.LyActivityCouponBinding;
import com.module.core.vm.LyUserViewModel;
import com.service.user.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.ImmersiveUtils;

/**
 * des:    优惠券界面
 */
@Route(path = "/coupon/user")
public class LyCouponActivity extends TsBaseBusinessActivity<LyActivityCouponBinding> {


    public LyUserViewModel mViewModel = null;

    private LyCouponAdapter adapter;

    private void initObserver() {

        mViewModel.getCouponData().observe(this, rows -> {
            // The empty-state choice is made on the raw rows, before type "2" coupons are filtered
            // out.
            if (rows == null || rows.size() == 0) {
                // 显示空布局
                binding.recyclerview.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerview.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                //不显示couponType为2的优惠券
                List<CouponBean> datas = new ArrayList<>();
                for (CouponBean couponBean : rows) {
                    if (!TextUtils.equals(couponBean.getCouponType(), "2")) {
                        datas.add(couponBean);
                    }
                }
                adapter.setNewData(datas);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new LyCouponAdapter(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_theme_bg_color), 0);
        ImmersiveUtils.setStatusBarDark(this, false, true);
        mViewModel = new ViewModelProvider(this).get(LyUserViewModel.class);
        binding.commonTitleLayout.setTitle(TextUtils.isEmpty(title) ? "我的优惠券" : title)
                .setTitleColor(R.color.app_theme_text_first_level)
                .setBgColor(R.color.transparent);
        initRecyclerView();
        // The fetch starts before the observer is attached. LiveData hands its latest value to an
        // observer once the page is active, so a result set in between is still delivered.
        mViewModel.getCouponList();
        initObserver();
    }


}
