/*
 * Shows the desktop widget settings screen as a pager with one settings fragment for each widget
 * size under a tab indicator. initView sets LyDispatcherActivity.isFromDispatcherActivity to true,
 * and onDestroy resets it to false. initView also registers a LyWidgetReceiver for the
 * "WidgetReceiverAction" broadcast, which onDestroy unregisters. onResume and onPause report page
 * timing to LyStatistic, and PluginFlags.pendingPluginSet pairs a set_plugin start in onPause with
 * its end in the next onResume.
 */
package com.dallelor.main.modules.desktoptools.act;

import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.component.statistic.base.LyStatistic;
import com.cyberia.sky.R;
import com.dallelor.main.databinding.LyActivityAppwidgetSettingBinding;
import com.dallelor.main.modules.desktoptools.fragment.LyAppWidget4X1SetFragment;
import com.dallelor.main.modules.desktoptools.fragment.LyAppWidget4X2SetFragment;
import com.dallelor.main.modules.desktoptools.fragment.LyAppWidget4X3SetFragment;
import com.dallelor.main.modules.desktoptools.fragment.LyAppWidget5X2SetFragment;
import com.dallelor.main.modules.desktoptools.receiver.LyWidgetReceiver;
import com.dallelor.main.modules.desktoptools.widget.LyCommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.IndicatorBinder;
import unnamed.PluginFlags;
import unnamed.StatusBarUtils;
import unnamed.ImmersiveUtils;

/**
 * The router can open this screen by this path, not only by class.
 */
@Route(path = "/main/deskPlugIn")
public class LyAppWidgetSettingActivity extends TsBaseBusinessActivity<LyActivityAppwidgetSettingBinding> {

    private LyCommonViewPagerAdapter viewPagerAdapter;

    private List<Fragment> fragmentList;
    private LyWidgetReceiver mWidgetReceiver;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LyDispatcherActivity.isFromDispatcherActivity = false;
        if (mWidgetReceiver != null) {
            this.unregisterReceiver(mWidgetReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LyStatistic.onViewPageEnd("widgets_page", "set_page");
        // When a plugin set is pending as the screen leaves, time on the set_plugin page starts
        // here, and the next onResume ends it.
        if (PluginFlags.pendingPluginSet) {
            LyStatistic.onViewPageStart("set_plugin");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppFlags.enabled = false;
        LyStatistic.onViewPageStart("widgets_page");
        // The flag is cleared so the set_plugin page is ended only once for each pending set.
        if (PluginFlags.pendingPluginSet) {
            PluginFlags.pendingPluginSet = false;
            LyStatistic.onViewPageEnd("set_plugin", "widgets_page");
        }
    }

    @Override

    public void initView() {
        LyDispatcherActivity.isFromDispatcherActivity = true;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_theme_bg_color), 0);
        ImmersiveUtils.setImmersiveMode(this, false, true);
        binding.commonTitleLayout.setTitle("桌面小插件设置")
                .setBackVisible(false).setTitleColor(R.color.app_theme_text_color)
                .setBgColor(R.color.app_theme_bg_color).setIconColor(R.color.white);
        initData();
        initListener();
        // The receiver is created only after the pager is built, and onDestroy unregisters it only
        // when this field is set, so a failure before this point leaves nothing to unregister.
        mWidgetReceiver = new LyWidgetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("WidgetReceiverAction");
        registerReceiver(mWidgetReceiver, filter);
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        // These are the tab titles, and their order must match fragmentList below, because the
        // adapter and the indicator pair titles and fragments by position.
        datas.add("4x1");
        datas.add("4x2");
        datas.add("4x3");
        datas.add("5x2");
        // Every fragment gets skipType 1. In the 4x1 fragment, that makes releasing the seek bar
        // without an added widget show a toast instead of applying the alpha.
        fragmentList.add(LyAppWidget4X1SetFragment.newInstance(1));
        fragmentList.add(LyAppWidget4X2SetFragment.newInstance(1));
        fragmentList.add(LyAppWidget4X3SetFragment.newInstance(1));
        fragmentList.add(LyAppWidget5X2SetFragment.newInstance(1));

        viewPagerAdapter = new LyCommonViewPagerAdapter(getSupportFragmentManager(), fragmentList, datas);
        binding.viewPager.setAdapter(viewPagerAdapter);
        new IndicatorBinder(this)
                .bind(datas, binding.magicIndicator, binding.viewPager, 2)
                .setSmoothScroll(true)
                .build();
    }

    private void initListener() {


    }
}
