/*
 * Settings screen for the 4x3 home-screen widget, laid out like the 4x2 one. A seek bar sets
 * background transparency for a preview image and for placed widgets, and three tappable views
 * open help or request pinning. After onViewCreated binds the views, onActivityCreated reads
 * skipType, restores the transparency saved under its own "widget_bg_alpha_x3" key, attaches the
 * seek-bar listener and decides whether the add button shows. The 4x3 receiver class is used for
 * the widget check, the alpha update and the pin request.
 */
package com.dallelor.main.modules.desktoptools.fragment;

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
import com.kyleduo.switchbutton.SwitchButton;
import com.cyberia.sky.R;
import com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity;
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X3Receiver;

import unnamed.AppWidgetManagerHelper;
import unnamed.ClickGuard;
import unnamed.DesktopWidgetHelper;
import unnamed.SdkVersionChecker;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils3;

public class LyAppWidget4X3SetFragment extends Fragment {
    @BindView(R.id.iv_shili01)
    public ImageView ivShili01;

    @BindView(R.id.iv_shili02)
    public ImageView ivShili02;

    @BindView(R.id.iv_effect)
    public ImageView ivEffect;
    /**
     * Transparency percentage shown on the bar; 100 minus it is the alpha sent to widgets when a
     * drag ends.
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
     * Taken from the arguments; a value of 1 makes a drag release warn instead of update when no
     * 4x3 widget is placed.
     */
    private int skipType = 0;

    private boolean isChangeBackground = false;

    /**
     * Holds whether a 4x3 widget is on the home screen. It is read in initData and again when a
     * seek drag stops.
     */
    public boolean isHasWidgetx2;

    /**
     * Stores index under "skipType", which onActivityCreated reads back with 0 as the fallback.
     */
    public static LyAppWidget4X3SetFragment newInstance(int index) {
        LyAppWidget4X3SetFragment fragment = new LyAppWidget4X3SetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("skipType", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void checkAddWidget() {
        // The add button shows only when the helper allows pinning and the device runs Android N
        // (API 24) or later.
        boolean isSupport = SdkVersionChecker.isPinSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        addWidgetTv.setVisibility(isSupport ? View.VISIBLE:View.GONE);
    }

    private void initData() {

        //获取当前透明度
        currentFloat = SharedPrefsHelper.getInt("widget_bg_alpha_x3", 40);
        // The default is 40. It is set before initListener attaches the listener, so restoring it
        // does not save again or touch widgets.
        seekBar.setProgress(currentFloat);
        currentProgress.setText(currentFloat + "%");

       // Inverts the percentage into the preview's alpha: 25 gives (100 - 25) / 100 * 255 =
       // 191.25, which the cast truncates to 191.
       ivEffect.getBackground().setAlpha((int) ((100 - currentFloat) / 100.0f * 255f));

        // Only widgets of the 4x3 receiver class count here.
        isHasWidgetx2 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget4X3Receiver.class);
    }

    private void initListener() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentFloat = progress;

                // Saved on each step under the x3 key, so it stays separate from the 4x2 setting.
                SharedPrefsHelper.putInt("widget_bg_alpha_x3", progress);
                currentProgress.setText(progress + "%");
                // Only the preview changes while dragging; placed widgets update on release.
                ivEffect.getBackground().setAlpha((int) ((100 - progress) / 100.0f * 255f));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
                // Queried again at release so the branch below reflects the current placement.
                isHasWidgetx2 = AppWidgetManagerHelper.getInstance().isWidgetAdded(getContext(), LyAppWidget4X3Receiver.class);
                // For example, skipType 1 with no 4x3 widget shows the toast and sends nothing,
                // while skipType 0 with currentFloat 60 sends alpha 40 whether or not a widget is
                // placed.
                if (skipType == 1 && !isHasWidgetx2){
                    ToastUtils3.showShortText("您还未添加桌面小插件哦");
                }else {
                    AppWidgetManagerHelper.getInstance()
                            .updateAlpha(getContext(),100 - currentFloat,LyAppWidget4X3Receiver.class);
                }
            }
        });
    }

    /**
     * True shows the second sample and hides the first; false does the reverse.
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

    public void changeAppWidget() {
        // Redraws placed widgets through the helper's 4x3-specific update.
        AppWidgetManagerHelper.getInstance().updateWidget4X3(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read before initData and initListener because the release handler depends on it.
        if (getArguments() != null)
            skipType = getArguments().getInt("skipType", 0);

        // Views were bound in onViewCreated, which the lifecycle runs first, so initData can use
        // them.
        initData();
        initListener();

        checkAddWidget();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; binding follows in onViewCreated.
        return inflater.inflate(R.layout.ly_fragment_appwidget_x3, null);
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

    }

    @OnClick({R.id.deal_one, R.id.deal_two, R.id.tv_add_widget})
    public void onViewClicked(View view) {
        // Ignores a tap that comes too soon after the previous one.
        if (ClickGuard.isFastClick())
            return;

        int id = view.getId();
        if (id == R.id.deal_one) {
            DesktopWidgetHelper.INSTANCE.showDesktopWidgetHelp(getContext());
        } else if (id == R.id.deal_two) {
            DesktopWidgetHelper.INSTANCE.showPluginStuckHelp(getContext());
        } else if (id == R.id.tv_add_widget) {
            // Pins the 4x3 receiver's widget through the host activity.
            DesktopWidgetHelper.INSTANCE.requestPinWidget(getActivity(), LyAppWidget4X3Receiver.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds fields and click handlers before onActivityCreated reads them.
        ButterKnife.bind(this, view);
    }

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
