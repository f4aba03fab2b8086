/*
 * Lets the user set a desktop widget's background transparency with a seek bar and pick one of two
 * background styles with a switch. Both choices are saved through SharedPrefsHelper and previewed
 * inside the fragment. newInstance puts skipType in the arguments, and onActivityCreated reads it
 * back. onActivityCreated runs after onViewCreated has let ButterKnife bind the views, so
 * initData, initListener and checkAddWidget all work on bound views. Seek bar values are saved on
 * every step but reach LyAppWidget5X1Receiver widgets only when a drag ends. A toggled switch
 * leads to a full widget refresh in onPause, but only when skipType is 1.
 */
package com.dallelor.main.modules.desktoptools.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.kyleduo.switchbutton.SwitchButton;
import com.cyberia.sky.R;
import com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity;
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X2Receiver;
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget5X1Receiver;

import unnamed.AppWidgetManagerHelper;
import unnamed.DesktopWidgetHelper;
import unnamed.SdkVersionChecker;
import unnamed.SharedPrefsHelper;
import unnamed.ClickGuard;
import unnamed.ToastUtils3;

public  class LyAppWidget5X2SetFragment extends Fragment {

    @BindView(R.id.iv_shili01)
    public ImageView ivShili01;

    @BindView(R.id.iv_shili02)
    public ImageView ivShili02;

    @BindView(R.id.effect_rl)
    public RelativeLayout effectRl;

    @BindView(R.id.current_progress)
    public TextView currentProgress;

    @BindView(R.id.seekBar)
    public AppCompatSeekBar seekBar;

    @BindView(R.id.content_ll)
    public LinearLayout contentLl;

    @BindView(R.id.deal_one)
    public RelativeLayout dealOne;

    @BindView(R.id.deal_two)
    public RelativeLayout dealTwo;

    @BindView(R.id.plugInSwitch)
    public SwitchButton futureSwitch;

    @BindView(R.id.tv_add_widget)
    public TextView addWidgetTv;

    /**
     * Whether a LyAppWidget5X1Receiver widget is placed. It is read again at every drag end, so
     * the check sees a widget added while this screen was open.
     */
    public boolean isHasWidgetx2;
    /**
     * Stays 0 unless the arguments supply another value. A value of 1 makes a drag end with no
     * placed widget show a toast instead of updating, and makes onPause refresh the widgets.
     */
    private int skipType = 0;
    /**
     * Set by any switch toggle and not cleared in this class, so once the switch is toggled every
     * later pause with skipType 1 refreshes the widgets.
     */
    private boolean isChangeBackground = false;
    /**
     * Last seek bar value, shown as a percentage; the widget is sent 100 minus this.
     */
    private int currentFloat;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            skipType = arguments.getInt("skipType", 0);
        }
        initData();
        initListener();
        checkAddWidget();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_fragment_appwidget_5x2, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LyDispatcherActivity.isFromDispatcherActivity = false;
    }

    private void checkAddWidget() {
        // The add-widget button shows only when SdkVersionChecker.isSupported() is true and the
        // device runs API 24 or later; otherwise GONE removes it from the layout.
        boolean canAddWidget = SdkVersionChecker.isSupported() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        addWidgetTv.setVisibility(canAddWidget ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws every widget through AppWidgetManagerHelper so placed widgets pick up a changed
     * style; onPause calls it.
     */
    public void changeAppWidget() {
        AppWidgetManagerHelper.getInstance().refreshAllWidgets(getContext());
    }

    private void initData() {
        // The default is 40. The alpha runs the other way: 40 gives (100 - 40) / 100 * 255 = 153,
        // so a value of 0 is fully opaque (255) and 100 is fully transparent (0).
        int currentFloat = SharedPrefsHelper.getInt("widget_bg_alpha_5x2", 40);
        this.currentFloat = currentFloat;
        // setProgress runs before initListener attaches the change listener, so restoring the
        // value neither writes it back nor touches the widgets.
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + "%");
        effectRl.getBackground().setAlpha((int) (((100 - currentFloat) / 100f) * 255));

        // Defaults to true. setChecked also runs before its listener exists, so restoring the
        // state does not set isChangeBackground.
        boolean isUseRealTimeBg = SharedPrefsHelper.getBoolean("widget5x2_future_key", true);
        futureSwitch.setChecked(isUseRealTimeBg);
        showShiLiStyle(isUseRealTimeBg);
        // Read here and again when a seek bar drag stops.
        isHasWidgetx2 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget5X1Receiver.class);

    }

    /**
     * Shows exactly one preview image: ivShili02 for the real-time background, ivShili01
     * otherwise.
     */
    private void showShiLiStyle(boolean isUseRealTimeBg) {
        if (isUseRealTimeBg) {
            ivShili01.setVisibility(View.GONE);
            ivShili02.setVisibility(View.VISIBLE);
        } else {
            ivShili01.setVisibility(View.VISIBLE);
            ivShili02.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bool) {
                // Fires for every step of a drag. Each step is saved and previewed at once, but
                // the widget itself is left alone until the drag stops.
                currentFloat = progress;
                SharedPrefsHelper.putInt("widget_bg_alpha_5x2", progress);
                currentProgress.setText(progress + "%");
                effectRl.getBackground().setAlpha((int) (((100 - progress) / 100f) * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
                isHasWidgetx2 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget5X1Receiver.class);
                if (skipType == 1 && !isHasWidgetx2) {
                    ToastUtils3.showShortText("您还未添加桌面小插件哦");
                } else {
                    AppWidgetManagerHelper.getInstance().updateWidgetAlpha(getContext(), 100 - currentFloat, LyAppWidget5X1Receiver.class);
                }

            }
        });

        futureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Marks the background as changed, swaps the preview and saves the choice; the
                // widgets are redrawn only later, in onPause.
                Tracker.onCheckedChanged(compoundButton, isChecked);
                isChangeBackground = true;
                showShiLiStyle(isChecked);
                SharedPrefsHelper.putBoolean("widget5x2_future_key", isChecked);
            }
        });
    }

    /**
     * Keeps skipType in the arguments bundle, which the fragment keeps across recreation;
     * onActivityCreated reads it back with a default of 0.
     */
    public static LyAppWidget5X2SetFragment newInstance(int skipType) {
        LyAppWidget5X2SetFragment cityFragment = new LyAppWidget5X2SetFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("skipType", skipType);
        cityFragment.setArguments(arguments);
        return cityFragment;
    }

    @OnClick({R.id.deal_one, R.id.deal_two, R.id.tv_add_widget})
    public void onViewClicked(View view) {
        // ClickGuard.isFastClick() drops a click that comes too soon after the last one; all three
        // bound views share this check.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.deal_one:
                DesktopWidgetHelper.INSTANCE.showDesktopWidgetHelp(getContext());
                break;
            case R.id.deal_two:
                DesktopWidgetHelper.INSTANCE.showPluginStuckHelp(getContext());
                break;
            case R.id.tv_add_widget:
                // Asks to pin a LyAppWidget5X1Receiver widget, the same provider this screen
                // checks and updates.
                DesktopWidgetHelper.INSTANCE.requestPinWidget(getActivity(), LyAppWidget5X1Receiver.class);
                break;
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen here, before onActivityCreated, because initData and the listeners
        // use the bound fields; the Unbinder that bind returns is not kept.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
        // All widgets are refreshed on leaving the screen only when skipType is 1 and the switch
        // has been toggled.
        if (skipType == 1 && isChangeBackground) {
            changeAppWidget();
        }

    }

    /**
     * This override and the other lifecycle overrides here pass the event to Tracker and then to
     * the superclass, and change no state of their own.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
