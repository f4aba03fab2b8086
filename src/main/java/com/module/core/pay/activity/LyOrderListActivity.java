/*
 * Displays the user's orders page by page from LyUserViewModel in a RecyclerView inside a
 * pull-to-refresh layout. pageNum is the shared cursor: refresh and the adapter's refresh callback
 * reset it to 1, load-more increments it, and the LiveData observer reads it to decide whether to
 * replace or append to the accumulated list. Intent extras supply the order type sent with every
 * request, an optional title, and fromSource, which gates the goods statistics events. The title's
 * right text opens a rules dialog, and the feedback button opens a help feedback dialog through
 * PanoramaService.
 */
package com.module.core.pay.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.comm.common_sdk.base.http.HostUrls;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.component.statistic.helper.LyUserPayStatisticHelper;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.pay.adapter.LyOrderAdapter;
import com.module.core.pay.bean.LyOrderBean;
import com.module.core.pay.bean.LyOrderItemBean;
import com.module.core.user.databinding.LyActivityOrderBinding;
import com.module.core.vm.LyUserViewModel;
import com.service.enums.Feedback;
import com.service.panorama.PanoramaService;
import com.service.weather.service.WeatherServerDelegate;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRuleDialog;
import unnamed.ClickGuard;
import unnamed.DialogListener;
import unnamed.ImmersiveUtils;
import unnamed.OrderItemCallback;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;

/**
 * 我的订单列表页面
 */
@Route(path = "/orderList/user")
public class LyOrderListActivity extends TsBaseBusinessActivity<LyActivityOrderBinding>
        implements OnRefreshListener, OnLoadMoreListener {
    
    /**
     * Created in initView before any request is sent.
     */
    public LyUserViewModel mViewModel = null;

    private FragmentActivity mContext;

    /**
     * 1-based page index sent with each request; the observer treats 1 as the first page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds items across pages; it is cleared only when page 1 data arrives, and the whole list is
     * handed to the adapter each time.
     */
    private List<LyOrderItemBean> list = new ArrayList<>();

    /**
     * Both come from intent extras and may be null; orderType is passed unchanged to every
     * getOrderList call.
     */
    public String orderType = null;
    public String fromSource = null;

    @Override
    public void initView() {
        mContext = this;
        orderType = getIntent().getStringExtra("orderType");
        fromSource = getIntent().getStringExtra("fromSource");
        String title = getIntent().getStringExtra("title");
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.app_theme_bg_color), 0);
        ImmersiveUtils.applyImmersive(this, false, true);
        mViewModel = new ViewModelProvider(this).get(LyUserViewModel.class);

        // Falls back to the default title when the extra is missing or empty.
        binding.commonTitleLayout.setTitleText(TextUtils.isEmpty(title)?"我的订单":title).setBgColor(R.color.transparent);
        binding.commonTitleLayout.getRightTv().setText("签约管理");
        binding.commonTitleLayout.setRightTextColor(R.color.app_theme_text_second_level);
        binding.commonTitleLayout.getRightTv().setOnClickListener(view -> {
            Tracker.onClick(view);
            if (!ClickGuard.isFastClick()) {
                ActivityRuleDialog.getInstance().show();
            }
        });
        // This later call replaces the transparent background set above with white.
        binding.commonTitleLayout.setTitleColor(R.color.app_theme_text_first_level)
                .setBgColor(R.color.white);
        // The adapter must exist before results arrive, because the observer calls
        // adapter.setData.
        initRecyclerView();
        // Requested before the observer is attached; LiveData still delivers its latest value once
        // the observer becomes active, so the first page is not lost.
        mViewModel.getOrderList(pageNum, pageSize, orderType);
        initListener();
        initObserver();
    }

    private void initListener() {
        binding.feedback.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (!ClickGuard.isFastClick()) {
                PanoramaService service = ServiceLocator.getInstance().getService(PanoramaService.class);
                if (service != null) {
                    service.showFeedbackDialog(this, Feedback.HELP, new DialogListener() {
                    });
                }
            }
        });

        binding.smartRefreshLayout.setDisableContentWhenRefresh(true);// 刷新时是否禁用内容视图的所有触摸事件
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a non-empty page arrives, so an empty list cannot be paged.
        binding.smartRefreshLayout.setEnableLoadMore(false);
    }

    private void initObserver() {
        mViewModel.getOrderData().observe(this, new Observer<List<LyOrderBean>>() {
            @Override
            public void onChanged(List<LyOrderBean> lyOrderBeans) {
                // The refresh indicator is stopped for every result, empty or not.
                binding.smartRefreshLayout.finishRefresh();
                if (lyOrderBeans != null && lyOrderBeans.size() != 0) {
                    binding.smartRefreshLayout.finishLoadMore();
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.noDataLayout.setVisibility(View.GONE);
                    // Page 1 replaces the list and later pages append. Example: after two pages of
                    // 10 the list holds 20 items; a pull to refresh clears them before adding the
                    // new first page.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    for (int i = 0; i < lyOrderBeans.size(); i++) {
                        LyOrderItemBean itemBean = new LyOrderItemBean();
                        itemBean.orderBean = lyOrderBeans.get(i);
                        list.add(itemBean);
                    }
                    adapter.setData(list);
                    binding.smartRefreshLayout.setEnableLoadMore(true);
                    binding.smartRefreshLayout.finishRefresh(true);
                } else {
                    // An empty first page shows the no-data view; an empty later page marks the
                    // end of paging instead.
                    if (pageNum == 1) {
                        binding.recyclerview.setVisibility(View.GONE);
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });
    }

    private LyOrderAdapter adapter;

    private void initRecyclerView() {
        // mCallback is a field initializer, so it is already set when initView reaches this point.
        adapter = new LyOrderAdapter(this, getLifecycle(), mCallback);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
    }

    private OrderItemCallback mCallback = new OrderItemCallback() {
        @Override
        public void onAddressClick(String orderNo) {
            WeatherServerDelegate delegate = ServiceLocator.getInstance().getService(WeatherServerDelegate.class);
            if (delegate != null) {
                // Example: order 123 opens the goods host followed by
                // /transfer?f=order/123/address.
                delegate.openWebPage(HostUrls.getGoodsHostWithOverride() + "/transfer?f=order/" + orderNo + "/address");
            }
        }

        @Override
        public void onCustomerServiceClick() {
            WeChatFactory.openCustomerServiceChatWithUrl(mContext,"https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER", LyOrderListActivity.this.mContext);
        }

        @Override
        public void onGoodsClick() {
            // Goods clicks are logged only when the page was opened with a fromSource extra.
            if(!TextUtils.isEmpty(fromSource)){
                LyUserPayStatisticHelper.myGoodsClick();
            }
        }

        @Override
        public void onRefreshOrders() {
            // Resetting to 1 makes the observer clear the old items before adding the fresh first
            // page.
            pageNum = 1;
            if(mViewModel != null){
                mViewModel.getOrderList(pageNum, pageSize, orderType);
            }
        }
    };

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the cursor before requesting, and the observer appends the result. Example:
        // from page 1, one load-more asks for page 2 with size 10.
        pageNum++;
        mViewModel.getOrderList(pageNum, pageSize, orderType);
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        mViewModel.getOrderList(pageNum, pageSize, orderType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same gate as onGoodsClick: the show event is logged only for pages opened with a source.
        if(!TextUtils.isEmpty(fromSource)) {
            LyUserPayStatisticHelper.myGoodsShow();
        }
    }
}
