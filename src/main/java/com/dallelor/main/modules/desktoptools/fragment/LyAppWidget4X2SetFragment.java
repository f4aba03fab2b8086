/*
 * Settings screen for the 4x2 home-screen widget. A seek bar sets the background transparency, a
 * switch chooses between two preview images, and three tappable views open help or ask the
 * launcher to pin a widget. Views are bound in onViewCreated. onActivityCreated then reads the
 * skipType argument, restores saved values through initData, attaches listeners in initListener
 * and decides whether the add button shows. Each seek-bar step saves the percentage and tints the
 * preview, and releasing the bar pushes the matching alpha to placed widgets. When skipType is 1
 * and the switch was toggled, leaving the screen refreshes the widget.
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

import unnamed.AppWidgetManagerHelper;
import unnamed.ClickGuard;
import unnamed.DesktopWidgetHelper;
import unnamed.SdkVersionChecker;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils3;

public class LyAppWidget4X2SetFragment extends Fragment {
    @BindView(R.id.iv_shili01)
    public ImageView ivShili01;
    @BindView(R.id.iv_shili02)
    public ImageView ivShili02;
    @BindView(R.id.effect_rl)
    public RelativeLayout effectRl;
    /**
     * Transparency percentage last shown on the seek bar; when a drag ends, 100 minus this value
     * is sent as the widget alpha.
     */
    private int currentFloat;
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
     * Filled from the "skipType" argument in onActivityCreated. A value of 1 makes a seek-bar
     * release warn instead of update when no widget is placed, and it also enables the refresh in
     * onPause.
     */
    private int skipType = 0;

    /**
     * Only the switch listener sets this, and nothing resets it, so one toggle is enough for
     * onPause to refresh while skipType is 1.
     */
    private boolean isChangeBackground = false;//用于退出页面的时候更新UI

    /**
     * Stores index under "skipType", which onActivityCreated reads back with 0 as the fallback.
     */
    public static LyAppWidget4X2SetFragment newInstance(int index) {
        LyAppWidget4X2SetFragment fragment = new LyAppWidget4X2SetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("skipType", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void checkAddWidget() {
        // Pinning needs both the helper's check and Android N (API 24) or later; otherwise the add
        // button is set to GONE and takes no layout space.
        boolean isSupport = SdkVersionChecker.isPinSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        addWidgetTv.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }

    /**
     * Read in initData and read again each time a seek bar drag stops.
     */
    public boolean isHasWidgetx2;

    private void initData() {

        //获取当前透明度
        currentFloat = SharedPrefsHelper.getInt("widget_bg_alpha", 40);
        // The default is 40 when nothing is saved. This setProgress runs before initListener
        // attaches the listener, so restoring the value neither saves it again nor updates
        // widgets.
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + "%");

        // The saved number is a transparency percentage, so it is inverted into an alpha: 40 gives
        // (100 - 40) / 100 * 255 = 153, 0 gives 255 and 100 gives 0.
        effectRl.getBackground().setAlpha((int) ((100 - currentFloat) / 100.0f * 255f));
        // The style defaults to true. It is applied before the switch listener exists, so
        // restoring it leaves isChangeBackground false.
        boolean isFutureStyle = SharedPrefsHelper.getBoolean("widget4x2_future_key", true);
        futureSwitch.setChecked(isFutureStyle);

        showShiLiStyle(isFutureStyle);

        // Only widgets of the 4x2 receiver class count here.
        isHasWidgetx2 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget4X2Receiver.class);

    }

    private void initListener() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every step is saved at once, so the stored value follows the bar even if the
                // drag is never released.
                currentFloat = progress;

                SharedPrefsHelper.putInt("widget_bg_alpha",progress);
                currentProgress.setText(progress+"%");
                // Same inversion as in initData, applied only to the in-page preview; placed
                // widgets change when the drag stops.
                effectRl.getBackground().setAlpha((int) ((100 - progress) / 100.0f * 255f));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);

                // Queried again on every release, so the choice below uses the current placement
                // rather than the one seen in initData.
                isHasWidgetx2 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget4X2Receiver.class);
                // Only skipType 1 with no placed widget shows the toast. Any other case updates;
                // for example, skipType 0 with currentFloat 30 sends alpha 70 to updateAlpha.
                if (skipType == 1 && !isHasWidgetx2){
                    ToastUtils3.showShortText("您还未添加桌面小插件哦");
                }else {
                    AppWidgetManagerHelper.getInstance()
                            .updateAlpha(getContext(),100 - currentFloat,LyAppWidget4X2Receiver.class);
                }
            }
        });

        futureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                // Records the toggle so onPause refreshes the widget once rather than on every
                // flip.
                isChangeBackground = true;

                showShiLiStyle(isChecked);

                SharedPrefsHelper.putBoolean("widget4x2_future_key", isChecked);

            }
        });
    }

    /**
     * True shows the second sample image and hides the first; false does the reverse, so one
     * sample is visible at a time.
     */
    private void showShiLiStyle(boolean isFutureStyle){
        if (isFutureStyle) {
            ivShili01.setVisibility(View.GONE);
            ivShili02.setVisibility(View.VISIBLE);
        } else {
            ivShili01.setVisibility(View.VISIBLE);
            ivShili02.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the helper to redraw the widget so the saved style takes effect; onPause calls it.
     */
    public void changeAppWidget() {
        AppWidgetManagerHelper.getInstance().updateWidget(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read before initData and initListener because the seek-bar release handler depends on
        // it.
        if (getArguments() != null)
            skipType = getArguments().getInt("skipType", 0);

        // The fragment lifecycle runs onViewCreated first, so the bound views exist by the time
        // initData uses them.
        initData();
        initListener();

        checkAddWidget();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the views are bound afterwards in onViewCreated.
        return inflater.inflate(R.layout.ly_fragment_appwidget_4x2, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LyDispatcherActivity.isFromDispatcherActivity = false;

    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
        // The refresh is limited to skipType 1 plus a toggled switch; transparency changes were
        // already pushed when the drag stopped.
        if (skipType == 1 && isChangeBackground){
            changeAppWidget();
        }
    }

    @OnClick({R.id.deal_one, R.id.deal_two, R.id.tv_add_widget})
    public void onViewClicked(View view) {
        // Drops a tap that follows another too quickly, on top of the debouncing listener that the
        // binding installs.
        if (ClickGuard.isFastClick())
            return;

        int id = view.getId();
        if (id == R.id.deal_one) {
            DesktopWidgetHelper.INSTANCE.showDesktopWidgetHelp(getContext());
        } else if (id == R.id.deal_two) {
            DesktopWidgetHelper.INSTANCE.showPluginStuckHelp(getContext());
        } else if (id == R.id.tv_add_widget) {
            // Passes the host activity and the 4x2 receiver class, so the pin request targets this
            // widget.
            DesktopWidgetHelper.INSTANCE.requestPinWidget(getActivity(), LyAppWidget4X2Receiver.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and wires the click handlers before onActivityCreated runs
        // initData.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // As in onPause, onResume and setUserVisibleHint, Tracker is told before the superclass
        // call.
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
