/*
 * Lets the user set the 4x1 widget's background transparency with a seek bar and add the widget to
 * the home screen. The value, 0 to 100, is kept under widget_bg_alpha_x1 with a default of 40 and
 * shown as a percentage. The preview background uses the inverse, scaled to 0–255. Views are bound
 * in onViewCreated, and onActivityCreated then reads the arguments, loads the value and installs
 * the listener. Releasing the seek bar applies 100 minus the value to the real widget, unless
 * skipType is 1 and no 4x1 widget is added.
 */
package com.dallelor.main.modules.desktoptools.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.cyberia.sky.R;
import com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity;
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X1Receiver;

import unnamed.AppWidgetManagerHelper;
import unnamed.DesktopWidgetHelper;
import unnamed.SdkVersionChecker;
import unnamed.SharedPrefsHelper;
import unnamed.ClickGuard;
import unnamed.ToastUtils3;

public class LyAppWidget4X1SetFragment extends Fragment {
    @BindView(8973)
    public ImageView ivShili01;
    @BindView(8593)
    public RelativeLayout effectRl;
    @BindView(8481)
    public TextView currentProgress;
    /**
     * Holds the seek bar value in percent. A higher value gives a more transparent preview,
     * because the alpha is computed from 100 minus this value.
     */
    private int currentFloat;
    @BindView(10783)
    public AppCompatSeekBar seekBar;

    @BindView(8462)
    public LinearLayout contentLl;
    @BindView(8502)
    public RelativeLayout dealOne;
    @BindView(8503)
    public RelativeLayout dealTwo;
    /**
     * Stays 0 unless the arguments carry skipType. The settings activity passes 1, which makes the
     * release handler require an existing widget.
     */
    private int skipType = 0;
    private final boolean isChangeBackground = false;
    @BindView(11648)
    public TextView addWidgetTv;

    /**
     * Set in initData and refreshed when the seek bar is released.
     */
    public boolean isHasWidgetx1;//是否已经有该控件了

    public static LyAppWidget4X1SetFragment newInstance(int skipType) {
        Bundle bundle = new Bundle();
        LyAppWidget4X1SetFragment muTabFragment = new LyAppWidget4X1SetFragment();
        bundle.putInt("skipType", skipType);
        muTabFragment.setArguments(bundle);
        return muTabFragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag that the hosting settings activity sets in initView.
        LyDispatcherActivity.isFromDispatcherActivity = false;
    }

    private void checkAddWidget() {
        // The add button appears only on API 24 (N) or later, and only when SdkVersionChecker also
        // allows it.
        boolean support = SdkVersionChecker.isSupported();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && support) {
            addWidgetTv.setVisibility(View.VISIBLE);
        } else {
            addWidgetTv.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // With the default of 40, the text shows "40%" and the preview alpha is (100 - 40) / 100 *
        // 255 = 153.
        currentFloat = SharedPrefsHelper.getInt("widget_bg_alpha_x1", 40);
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + "%");
        Drawable bg = effectRl.getBackground();
        bg.setAlpha((int) ((100 - currentFloat) / 100f * 255));
        isHasWidgetx1 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget4X1Receiver.class);
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentFloat = progress;
                // Each progress change is saved and previewed at once, whether it came from the
                // user or not. The real widget changes only when the seek bar is released. The
                // listener is installed after initData, so initData's setProgress does not reach
                // this handler.
                SharedPrefsHelper.putInt("widget_bg_alpha_x1", progress);
                currentProgress.setText(progress + "%");
                Drawable bg = effectRl.getBackground();
                bg.setAlpha((int) ((100 - progress) / 100f * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
                isHasWidgetx1 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget4X1Receiver.class);
                // With skipType 1 and no 4x1 widget added, only a toast appears. Otherwise the
                // widget gets 100 - currentFloat; for example, a value of 40 applies 60.
                if (skipType == 1 && !isHasWidgetx1) {
                    ToastUtils3.showShortText("您还未添加桌面小插件哦");
                    return;
                }
                AppWidgetManagerHelper.getInstance().setWidgetAlpha(getContext(), 100 - currentFloat);
            }
        });
    }

    //提供给外界使用,修改widget
    public void changeAppWidget() {
        AppWidgetManagerHelper.getInstance().updateWidget(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // skipType stays 0 when there are no arguments or no skipType key.
        if (getArguments() != null) {
            skipType = getArguments().getInt("skipType", 0);
        }
        // This runs after onViewCreated has bound the views, which initData, initListener and
        // checkAddWidget all use directly.
        initData();
        initListener();

        checkAddWidget();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_fragment_appwidget_x1, null);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick({8502, 8503, 11648})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before the view id is checked.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.deal_one) {
            DesktopWidgetHelper.INSTANCE.showDesktopWidgetHelp(getContext());
        } else if (id == R.id.deal_two) {
            DesktopWidgetHelper.INSTANCE.showPluginStuckHelp(getContext());
        } else if (id == R.id.tv_add_widget) {
            DesktopWidgetHelper.INSTANCE.requestPinWidget(getActivity(), LyAppWidget4X1Receiver.class);
        }
    }

    @Override
    public void onResume() {
        // Each lifecycle and visibility callback is reported to Tracker before the superclass
        // call.
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

}
