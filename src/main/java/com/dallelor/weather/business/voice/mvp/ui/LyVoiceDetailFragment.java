/*
 * Drives the voice weather broadcast page: it shows broadcast cards in a pull-to-refresh list and
 * plays the day or month spoken forecast. Data comes from the activity-scoped TsVoiceViewModel.
 * Its response LiveData refills LyVoiceFragmentAdapter and, for fresh non-cached data, may show an
 * interstitial ad before asking the view model to assemble day or month audio. Two play LiveData
 * then hand an area code to LyVoicePlayDayPlugin or LyVoicePlayMonthPlugin, whose listeners update
 * the card animation and the view model's play status. The volatile isResume flag, set in onResume
 * and cleared in onPause, keeps audio from starting on a paused page, and onPause releases both
 * plugins and unregisters the volume receiver that onResume registered.
 */
package com.dallelor.weather.business.voice.mvp.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.entity.event.TsVoiceGoToModuleEvent;
import com.comm.common_res.event.TsNoAdEvent;
import com.comm.common_res.helper.TsWeatherDataHelper;
import com.comm.common_sdk.base.fragment.TsAppBaseFragment;
import com.comm.common_sdk.config.bean.TsConfigEntity;
import com.comm.common_sdk.event.TsUpdateAdEvent;
import com.comm.widget.adtipviews.TsAdExitTipView;
import com.comm.widget.dialog.TsBaseCenterDialog;
import com.comm.widget.recyclerview.TsChildRecyclerView;
import com.comm.widget.recyclerview.TsParentRecyclerView;
import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.event.LyMainTabItem;
import com.component.statistic.helper.LyStatisticHelper;
import com.component.statistic.helper.LyYywStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.business.feedback.LyVideoFeedbackViewModel;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.module.weathernews.bean.LyWeatherVideoBean;
import com.dallelor.weather.business.voice.adapter.LyVoiceFragmentAdapter;
import com.dallelor.weather.business.voice.bean.LyResponseData;
import com.dallelor.weather.business.voice.vm.TsVoiceViewModel;
import com.dallelor.weather.databinding.LyFragmentVoicePlayDetailBinding;
import com.dallelor.weather.main.banner.LyLivingEntity;
import com.dallelor.weather.main.holder.item.LyVideo45DayItemHolder;
import com.dallelor.weather.main.holder.item.LyVideoTodayItemHolder;
import com.dallelor.weather.plugs.LyVoicePlayDayPlugin;
import com.dallelor.weather.plugs.LyVoicePlayMonthPlugin;
import com.module.voicebroadcast.mvp.ui.activity.LyVoiceSettingActivity;
import com.module.voicebroadcast.widget.LyVideoGuidePopup;
import com.service.user.event.OsLoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import unnamed.WarningHelper;
import unnamed.EmptyStateHelper;
import unnamed.AdDialogManager;
import unnamed.CachedAppSettings;
import unnamed.Logger;
import unnamed.VolumeUtils;
import unnamed.AdManager2;
import unnamed.AppFlags;
import unnamed.EventType;
import unnamed.WeatherDataLoader;
import unnamed.AdListener;
import unnamed.VoiceState;
import unnamed.HolderCallback;
import unnamed.WeatherVoiceAdManager;
import unnamed.ClickGuard;
import unnamed.VoicePlayListener;
import unnamed.StatusBarUtils;
import unnamed.ConfigListener;
import unnamed.ContextResourceExt;
import unnamed.ToastUtils3;
import unnamed.ViewVisibilityHelper;
import unnamed.StatusRetryListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.StatisticCallback;
import unnamed.VoicePlayListenerDefaults;
import unnamed.ConfigCallback;
import unnamed.ConfigManager;
import unnamed.NetworkUtils;
import unnamed.BaseView;

public class LyVoiceDetailFragment extends TsAppBaseFragment<IPresenter> implements WeatherDataLoader.WeatherDataCallback, StatusRetryListener, OnRefreshListener, BaseView {
    /**
     * Items currently shown by the adapter. initObserver replaces this reference with each
     * response's list and passes the same list to mVoiceAdapter.replace.
     */
    private List<TsCommItemBean> mList = new ArrayList<>();

    /**
     * True only between onResume and onPause. playDayVoice, playMonthVoice, onPlayVoice and
     * updateAd read it to drop work while the page is not in front; it is volatile, so a write is
     * seen by other threads.
     */
    private volatile boolean isResume = false;

    private LyFragmentVoicePlayDetailBinding mBinding = null;

    /**
     * Rebuilt on every feedback click; commitFeedback dismisses whichever dialog was created last.
     */
    public TsBaseCenterDialog dialog;//对话框
    /**
     * Point at views inside the latest feedback dialog and are reassigned each time the dialog is
     * built, so commitFeedback reads the boxes of the dialog on screen.
     */
    private CheckBox noVoiceCheck, contentErrorCheck;
    private EditText contentText;

    /**
     * Makes the "adjust volume" statistic fire at most once per resume: the seek bar and both
     * volume buttons set it after reporting, and onResume clears it.
     */
    private boolean hasVoiceUpload = false;
    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so it is shared with the
     * hosting activity and outlives this fragment's view.
     */
    private TsVoiceViewModel mVoiceViewModel;

    /**
     * 来源页面 id
     */
    public String mSourcePage = "";

    /**
     * 广告请求参数
     */
    private OsAdRequestParams mAdParams;

    /**
     * 视频banner播放提示引导弹窗
     */
    private LyVideoGuidePopup videoGuidePopup;

    /**
     * Activity-scoped like mVoiceViewModel; commitFeedback hands it the joined feedback text.
     */
    private LyVideoFeedbackViewModel mVideoFeedbackViewModel;

    /**
     * Captured in onCreate; used by onResume for config and ad setup and for the guide popup.
     */
    private Context mContext;

    /**
     * Created in initRecyclerView. The observers and play listeners guard against null here
     * because play callbacks can arrive before or after the view exists.
     */
    private LyVoiceFragmentAdapter mVoiceAdapter;
    /**
     * Built in initSeekBar with the system volume-change action; onResume registers
     * mVolumeReceiver against it.
     */
    private IntentFilter VolumeFilter;
    private VolumeReceiver mVolumeReceiver;
    /**
     * Read from CachedAppSettings in onCreate, onViewCreated, initData, onResume and
     * initCurrentData, so each of those steps picks up the latest cached area before it is passed
     * to the view model or warning view.
     */
    private String mAreaCode;

    /**
     * Scrolls the list so the requested broadcast card comes into view: DAY goes to position 0,
     * MONTH to position 1, and any other type leaves the list where it is. Each scroll is posted
     * 100 ms later through LyMainApp rather than run inline.
     */
    private void autoSmooth(int type) {
        if (type == EventType.DAY) {
            LyMainApp.postDelayed(() -> {
                mBinding.voiceFrgtRecyclerview.smoothScrollToPosition(0);
            }, 100L);


        } else if (type == EventType.MONTH) {
            LyMainApp.postDelayed(() -> {
                mBinding.voiceFrgtRecyclerview.smoothScrollToPosition(1);
            }, 100L);
        }
    }

    /**
     * Warning container and helper; both are created by initWarning, which also replaces the
     * container's children with the new helper's view.
     */
    private ConstraintLayout mWarningClyt = null;
    private WarningHelper mWarningHelper = null;

    /**
     * Joins the two checkbox reasons and the typed text into one string. Example: both boxes
     * checked and the text "  slow  " give "没有声音。播报内容不对。slow".
     */
    private void commitFeedback() {
        StringBuffer sb = new StringBuffer();
        if (noVoiceCheck.isChecked()) {
            sb.append("没有声音。");
        }
        if (contentErrorCheck.isChecked()) {
            sb.append("播报内容不对。");
        }
        //其他输入框
        final String remoteText = contentText.getText().toString();
        // The trim check means text made only of spaces adds nothing, so it alone cannot pass the
        // empty test below.
        if (!TextUtils.isEmpty(remoteText) && !TextUtils.isEmpty(remoteText.trim())) {
            sb.append(remoteText.trim());
        }
        // With nothing selected or typed, a toast asks for input and the dialog stays open.
        if (TextUtils.isEmpty(sb)) {
            ToastUtils3.showShortTextWithGravity("请选择或输入您要反馈的问题");
            return;
        }
        // The dialog is dismissed before submitting, so a slow or failing submit does not keep it
        // on screen.
        dialog.dismiss();

        mVideoFeedbackViewModel.submitFeedBack(getActivity(), sb.toString());


    }


    /**
     * Ends a pull-to-refresh with the given result and hides the loading state that onViewCreated
     * turned on. initObserver calls it with false for null data and with true after handling a
     * response.
     */
    private void finish(boolean isSuccess) {
        mBinding.voiceFrgtSmartRefreshLayout.finishRefresh(isSuccess);
        EmptyStateHelper.getInstance().setLoadingVisible(false, mBinding.voiceFrgtViewStatus);
    }

    /**
     * The recycler view must be set up here before initObserver runs, because the response
     * observer calls mVoiceAdapter.replace.
     */
    private void initData() {
        mAreaCode = CachedAppSettings.getInstance().getCachedAreaCode();
        setStatusBar();
        initRecyclerView();
        initSmartRefreshView();
    }

    /**
     * 显示插屏广告
     */
    private void initInsertAd() {
        // Shows the interstitial for this ad position; initCurrentData calls it only for broadcast
        // ids other than DAY and MONTH.
        AdDialogManager.getInstance().show("ly_weather_voice_insert", getActivity());
    }

    /**
     * Wires the feedback button and the settings button. Both drop repeat taps through
     * ClickGuard.isFastClick before doing anything.
     */
    private void initListener() {
        mBinding.bottomFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ClickGuard.isFastClick()) {
                    return;
                }
                LyStatisticHelper.voicePageClick("反馈");
                // A new dialog and new view lookups are made on each click, replacing the previous
                // references.
                dialog = new TsBaseCenterDialog(getActivity(), R.layout.ly_dialog_voice_feedback);
                View inflate = dialog.getDialogView();
                noVoiceCheck = inflate.findViewById(R.id.check_no_voice);
                contentErrorCheck = inflate.findViewById(R.id.check_content_error);
                contentText = inflate.findViewById(R.id.content_text);
                // The commit button runs its own fast-click check, so a double tap submits once;
                // validation failures in commitFeedback leave the dialog open.
                dialog.setOnClickListener(R.id.commit_button, v -> {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    commitFeedback();
                });
                dialog.setOnClickListener(R.id.cancel_button, v -> {
                    dialog.dismiss();
                });
                dialog.setTouchOut(false);
                dialog.show();
            }
        });
        // Opens the voice settings screen; nothing here reacts when the user returns.
        mBinding.ivVoicePlaySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ClickGuard.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), LyVoiceSettingActivity.class));
            }
        });

    }

    /**
     * Copied from each response in initObserver and passed to WarningHelper.bind in
     * initWarningView.
     */
    public boolean invalidate;//是否展示预警点击小图标

    /**
     * The view model is activity-scoped; observers use the view lifecycle owner so they end with
     * the view. Null
     * data ends the refresh as a failure and leaves the list untouched. Cached data refreshes the
     * list but never starts playback.
     */
    private void initObserver() {
        // Observing with getViewLifecycleOwner ties these observers to the current view, so a
        // recreated view registers a fresh set.
        mVoiceViewModel
                .getResponseData()
                .observe(getViewLifecycleOwner(), new Observer<LyResponseData>() {

                    @Override
                    public void onChanged(LyResponseData data) {

                        if (data == null) {
                            finish(false);
                            return;
                        }

                        // The list is replaced before any playback decision, so cached data still
                        // refreshes what is shown.
                        invalidate = data.getInvalidate();

                        mList = data.getList();
                        mVoiceAdapter.replace(mList);
                        int playType = data.getPlayType();
                        boolean playVoice = false;
                        boolean playMonthVoice = false;


                        //不是缓存数据才做播放
                        if (!data.isCacheData()) {
                            // Only DAY or MONTH play types set a flag; any other play type
                            // refreshes the list without playing.
                            if (playType == EventType.DAY) {

                                playVoice = true;

                                playMonthVoice = false;

                            } else if (playType == EventType.MONTH) {

                                playVoice = false;

                                playMonthVoice = true;

                            }
                        }
                        // Logged for every non-null response, cached or not.
                        Logger.info("TsVoiceDetailFragment", "isCacheData=" + data.isCacheData());

                        // Playback has two paths. Without storage write permission the day info is
                        // assembled at once with no ad. With permission an insert ad is shown
                        // first and assembly waits for its error or close callback; success does
                        // nothing, so the ad closing is what continues the flow.
                        if (playVoice) {
                            // getActivity() is passed straight to the permission check, so this
                            // runs while the fragment is attached.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                mVoiceViewModel.assembleDayInfo(getActivity(), mVoiceViewModel.getTodayItemBean(), mAreaCode, playVoice, false, null);

                            } else {
                                boolean finalPlayVoice = playVoice;
                                // The captured final copy is needed because the anonymous callback
                                // can only read effectively final locals.
                                WeatherVoiceAdManager.obtain().showVoiceInsertAd(getActivity(), data.getSource(), new WeatherVoiceAdManager.VoiceAdCallback() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void error() {
                                        mVoiceViewModel.assembleDayInfo(getActivity(), mVoiceViewModel.getTodayItemBean(), mAreaCode, finalPlayVoice, false, null);
                                    }

                                    @Override
                                    public void close() {
                                        mVoiceViewModel.assembleDayInfo(getActivity(), mVoiceViewModel.getTodayItemBean(), mAreaCode, finalPlayVoice, false, null);

                                    }
                                });
                            }
                        }


                        // Same two paths as the day branch, using the month item and
                        // assembleMonthInfo. Both flags cannot be true at once, since the play
                        // type selects one branch.
                        if (playMonthVoice) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                mVoiceViewModel.assembleMonthInfo(getActivity(), mVoiceViewModel.getMonthItemBean(), mAreaCode, playMonthVoice, false, null);
                            } else {
                                boolean finalPlayMonthVoice = playMonthVoice;
                                WeatherVoiceAdManager.obtain().showVoiceInsertAd(getActivity(), data.getSource(), new WeatherVoiceAdManager.VoiceAdCallback() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void error() {
                                        mVoiceViewModel.assembleMonthInfo(getActivity(), mVoiceViewModel.getMonthItemBean(), mAreaCode, finalPlayMonthVoice, false, null);

                                    }

                                    @Override
                                    public void close() {
                                        mVoiceViewModel.assembleMonthInfo(getActivity(), mVoiceViewModel.getMonthItemBean(), mAreaCode, finalPlayMonthVoice, false, null);
                                    }
                                });
                            }
                        }


                        // The refresh is reported as successful right away; it does not wait for
                        // the ad or audio assembly started above.
                        finish(true);

                    }
                });

        // Playback starts only when these LiveData emit an area code; playDayVoice and
        // playMonthVoice then drop it if the page is not resumed.
        mVoiceViewModel.getVoiceDayPlay().observe(getViewLifecycleOwner(), s -> playDayVoice(s));
        mVoiceViewModel.getVoiceMonthPlay().observe(getViewLifecycleOwner(), s -> playMonthVoice(s));

    }


    /**
     * Sets up the parent list and adapter. The adapter receives this fragment plus the holder
     * callback and statistic callback fields, which are initialised when the object is built, so
     * they are not null here.
     */
    private void initRecyclerView() {
        mBinding.voiceFrgtRecyclerview.initLayoutManager(getContext());
        mVoiceAdapter = new LyVoiceFragmentAdapter(getActivity(), this, mList);
        mVoiceAdapter.setFragmentCallback(mFragmentCallback);
        mVoiceAdapter.setStatisticCallback(mStatisticCallback);
        // The parent recycler asks this listener for the adapter's current inner list, letting it
        // coordinate scrolling with the nested child.
        mBinding.voiceFrgtRecyclerview.setEnableListener(new TsParentRecyclerView.EnableListener() {

            @Override
            public TsChildRecyclerView getChildRecyclerView() {
                return mVoiceAdapter.getCurrentChildRecyclerView();
            }
        });
        mBinding.voiceFrgtRecyclerview.setAdapter(mVoiceAdapter);

        // Scroll state changes are forwarded to mMainCallback only when one is set; onScrolled
        // adds nothing beyond the base call.
        mBinding.voiceFrgtRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态的回调
                if (null != mMainCallback) {
                    mMainCallback.scrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Everything below sits in one try block, so an exception at any step prints a stack trace and
     * skips the remaining setup, including the receiver and button listeners.
     */
    private void initSeekBar() {
        try {


            // MaxVolume must be read before setSeekBarProgress, which divides by it.
            MaxVolume = VolumeUtils.getMaxVolume(getContext());//获取手机的最大音量值
            setSeekBarProgress(getContext());
            // 音量变化广播接收器
            mVolumeReceiver = new VolumeReceiver();
            VolumeFilter = new IntentFilter();
            VolumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            // The bar works in percent from 0 to 100. onProgressChanged only stores the value; the
            // system volume changes when the touch ends.
            mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                //当进度发生变化时调用 progress是调整百分比
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Stored on every change, including changes made by setSeekBarProgress, so
                    // currentFloat tracks the bar whatever moved it.
                    currentFloat = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Tracker.onStopTrackingTouch(seekBar);
                    // Converts percent back to a volume step with integer math. Example: progress
                    // 50 with MaxVolume 15 gives 50 * 15 / 100 = 750 / 100 = 7.
                    VolumeUtils.setVolume(getContext(), (currentFloat * MaxVolume / 100));
                    if (!hasVoiceUpload) {
                        LyStatisticHelper.voicePageClick("调节音量");
                        hasVoiceUpload = true;
                    }
                }
            });

            // The buttons step the system volume by one from its current value rather than from
            // the bar; the bar then follows through the volume broadcast.
            mBinding.bottomVolumeDown.setOnClickListener(view -> {
                Tracker.onClick(view);
                int volume = VolumeUtils.getVolume(getContext());
                VolumeUtils.setVolume(getContext(), (volume - 1));
                if (!hasVoiceUpload) {
                    LyStatisticHelper.voicePageClick("调节音量");
                    hasVoiceUpload = true;
                }
            });

            mBinding.bottomVolumeUp.setOnClickListener(view -> {
                Tracker.onClick(view);
                int volume = VolumeUtils.getVolume(getContext());
                VolumeUtils.setVolume(getContext(), (volume + 1));
                if (!hasVoiceUpload) {
                    LyStatisticHelper.voicePageClick("调节音量");
                    hasVoiceUpload = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Configures the refresh header and layout. Load-more is off, and content is disabled while a
     * refresh runs.
     */
    private void initSmartRefreshView() {
        mBinding.voiceFrgtHeader.setTitleColor(R.color.app_theme_text_white_color_60);
        mBinding.voiceFrgtHeader.setDotColor(R.color.app_theme_text_white_color_60);
        mBinding.voiceFrgtHeader.setIsNeedSuccessLogo(false);
        mBinding.voiceFrgtSmartRefreshLayout.setEnableAutoLoadMore(false);
        mBinding.voiceFrgtSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        mBinding.voiceFrgtSmartRefreshLayout.setDisableContentWhenRefresh(true);
        // SmartRefreshLayout keeps one refresh listener, so this registration replaces the lambda
        // set above and onRefresh of this fragment is the handler in effect.
        mBinding.voiceFrgtSmartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Registers this fragment as the retry listener, so the status view's retry taps reach
     * clickEmptyRetry and clickErrorRetry.
     */
    private void initStatusView() {
        EmptyStateHelper.getInstance().bindStatusView(getActivity(), mBinding.voiceFrgtViewStatus, this);
    }

    private void initTaskYyw() {
        mBinding.voiceTaskFlyt.removeAllViews();
    }

    /**
     * Builds a new WarningHelper on each call and puts its view into the container in place of any
     * earlier one.
     */
    private void initWarning(ArrayList list) {
        mWarningClyt = mBinding.warningClyt;
        mWarningHelper = new WarningHelper(getActivity());


        mWarningClyt.removeAllViews();
        mWarningClyt.addView(mWarningHelper.getView());

        // An empty or null list hides the container and leaves the new helper unbound.
        if (list == null || list.isEmpty()) {
            ViewVisibilityHelper.hide(mWarningClyt);
            return;
        }
        // When the container is not visible yet, binding is deferred through
        // ViewVisibilityHelper.runWhenVisible rather than done now.
        if (mWarningClyt.getVisibility() == View.VISIBLE) {
            initWarningView(list);
        } else {
            ViewVisibilityHelper.runWhenVisible(mWarningClyt, () ->
                    initWarningView(list)
            );

        }
    }

    /**
     * Makes the container visible and binds the list with the current area code and the invalidate
     * flag from the latest response.
     */
    private void initWarningView(ArrayList list) {
        mWarningClyt.setVisibility(View.VISIBLE);
        mWarningHelper.bind(getContext(), list, mAreaCode, invalidate);
    }

    /**
     * 语音播放完成
     */
    private void onVoiceComplete() {
        // Checks availability of two ad positions, the rewarded video used by the guide popup and
        // the finish interstitial.
        boolean isAvailable = AdManager2.getInstance().isAdAvailable("ly_weather_voice_video");

        boolean isAvailableInsert = AdManager2.getInstance().isAdAvailable("ly_weather_voice_finish_insert");

        // The finish interstitial wins when available; its callbacks do nothing further. Only when
        // it is unavailable is the video guide popup offered, and then only if the video ad is
        // available and the popup exists.
        if (isAvailableInsert) {
            WeatherVoiceAdManager.obtain().showFinishInsertAd(getActivity(), new WeatherVoiceAdManager.VoiceAdCallback() {
                @Override
                public void success() {
                }

                @Override
                public void error() {
                }

                @Override
                public void close() {

                }
            });
        } else {
            if (isAvailable && videoGuidePopup != null) {
                videoGuidePopup.setShowPopupWindow(isAvailable);
            }
        }

    }


    private void playDayVoice(String areaCode) {
        // A value can arrive while the page is not in front, because the LiveData is observed with
        // the view as owner, which is active while started. It is dropped here so no audio starts
        // on a paused page.
        // VoiceState.isDayMode is set before the plugin is touched.
        if (!isResume) {
            return;
        }
        VoiceState.isDayMode = true;
        // The listener is registered under the same area code after playVoice is asked to start.
        LyVoicePlayDayPlugin.instance.playVoice(areaCode);
        LyVoicePlayDayPlugin.instance.addListener(areaCode, dayPlayListener);
    }


    /**
     * Mirror of playDayVoice for the month broadcast: the same isResume gate, with
     * VoiceState.isDayMode set to false before the month plugin is used.
     */
    private void playMonthVoice(String areaCode) {
        if (!isResume) {
            return;
        }
        VoiceState.isDayMode = false;
        LyVoicePlayMonthPlugin.instance.playVoice(areaCode);
        LyVoicePlayMonthPlugin.instance.addListener(areaCode, monthPlayListener);
    }


    /**
     * 日播报监听相关事件
     */
    private final VoicePlayListener dayPlayListener = new VoicePlayListener() {
        // On start, the today card's animation follows the file being played, and the view model
        // records the day broadcast as playing.
        @Override
        public void onStart(MediaPlayer mp, String localPath, String source) {

            if (mVoiceAdapter != null) {
                LyVideoTodayItemHolder videoTodayHolder = mVoiceAdapter.getVideoTodayHolder();
                if (videoTodayHolder != null) {
                    videoTodayHolder.changeAnim(localPath);
                }
            }
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_DAY, true);
            }
        }

        // Stop, error and completion each clear the day play status, so the view model never keeps
        // a playing state after any of them.
        @Override
        public void onStop() {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_DAY, false);
            }
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_DAY, false);
            }
        }

        // Prepared, paused and info events go to the interface's default handling.
        @Override
        public void onPrepared(MediaPlayer mp) {
            VoicePlayListenerDefaults.onPrepared(this, mp);
        }

        @Override
        public void onPaused(MediaPlayer mp) {
            VoicePlayListenerDefaults.onPaused(this, mp);
        }

        // Completion resets the card animation and clears the play status. It triggers the
        // end-of-broadcast ad logic only when isStoped is true and the guide popup exists.
        @Override
        public void onComplete(MediaPlayer player, String localPath, boolean isStoped) {


            if (mVoiceAdapter != null) {
                LyVideoTodayItemHolder videoTodayHolder = mVoiceAdapter.getVideoTodayHolder();
                if (videoTodayHolder != null) {
                    videoTodayHolder.resetAnim();
                }
            }
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_DAY, false);
            }


            if (isStoped && videoGuidePopup != null) {
                onVoiceComplete();
            }
        }

        // Left empty; preparation has no visible effect on the page.
        @Override
        public void onPrepare(MediaPlayer mp, String localpath) {

        }

        @Override
        public void onInfo(MediaPlayer mp, int what, int extra) {
            VoicePlayListenerDefaults.onInfo(this, mp, what, extra);
        }
    };


    /**
     * 月播报监听相关事件
     */
    private final VoicePlayListener monthPlayListener = new VoicePlayListener() {


        // Month counterpart of dayPlayListener, acting on the 45-day card holder and TYPE_MONTH
        // status.
        @Override
        public void onStart(MediaPlayer mp, String localPath, String source) {
            if (mVoiceAdapter != null) {
                LyVideo45DayItemHolder video45DayHolder = mVoiceAdapter.getVideo45DayHolder();
                if (video45DayHolder != null) {
                    video45DayHolder.changeAnim(localPath);
                }
            }
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_MONTH, true);
            }
        }

        @Override
        public void onStop() {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_MONTH, false);
            }
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_MONTH, false);
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            VoicePlayListenerDefaults.onPrepared(this, mp);
        }

        @Override
        public void onPaused(MediaPlayer mp) {
            VoicePlayListenerDefaults.onPaused(this, mp);
        }

        // Same completion rule as the day listener: onVoiceComplete runs only when isStoped is
        // true and the guide popup exists.
        @Override
        public void onComplete(MediaPlayer player, String localPath, boolean isStoped) {
            if (mVoiceAdapter != null) {
                LyVideo45DayItemHolder video45DayHolder = mVoiceAdapter.getVideo45DayHolder();
                if (video45DayHolder != null) {
                    video45DayHolder.resetAnim();
                }
            }
            if (mVoiceViewModel != null) {
                mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_MONTH, false);
            }


            if (isStoped && videoGuidePopup != null) {
                onVoiceComplete();
            }
        }

        @Override
        public void onPrepare(MediaPlayer mp, String localpath) {

        }

        @Override
        public void onInfo(MediaPlayer mp, int what, int extra) {
            VoicePlayListenerDefaults.onInfo(this, mp, what, extra);
        }
    };

    /**
     * 请求视频广告
     */
    private void requestVideoAd() {
        // Loads the rewarded video with the params built in onViewCreated; it is reached from the
        // guide popup's confirm action set up in onCreate. The success, error, click, close and
        // exposure callbacks are empty, so nothing on the page reacts to the load result.
        AdManager2.getInstance().loadAd(mAdParams, new AdListener() {
            public boolean isLoaded = false;

            @Override
            public void onAdLoad(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdLoad(this, ad);
            }

            @Override
            public void onAdRender(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdRender(this, ad);
            }

            @Override
            public void onAdSkip(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdSkip(this, ad);
            }

            @Override
            public void onAdVideoStart(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdVideoStart(this, ad);
            }

            @Override
            public void onAdReport(OsAdCommModel ad, String first, String second, String third) {
                AdListener.DefaultImpls.onAdReport(this, ad, first, second, third);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdVideoComplete(this, ad);
            }

            @Override
            public void onAdReward(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdReward(this, ad);
            }

            @Override
            public void onAdPause(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdPause(this, ad);
            }

            @Override
            public void onAdResume(OsAdCommModel ad) {
                AdListener.DefaultImpls.onAdResume(this, ad);
            }

            @Override
            public void onAdSuccess(OsAdCommModel ad) {


            }

            @Override
            public void onAdError(OsAdCommModel ad, int code, String msg) {

            }

            @Override
            public void onAdClicked(OsAdCommModel ad) {

            }

            @Override
            public void onAdClose(OsAdCommModel ad) {

            }

            @Override
            public void onAdExposed(OsAdCommModel ad) {

            }
        });
    }


    /**
     * Maps the system volume onto the 0 to 100 bar with integer math. Example: volume 7 with
     * MaxVolume 15 gives 700 / 15 = 46.
     */
    private void setSeekBarProgress(Context mActivity) {
        int Volume = VolumeUtils.getVolume(mActivity);
        mBinding.seekBar.setProgress(Volume * 100 / MaxVolume);
    }

    /**
     * 设置状态栏占位高度
     */
    private void setStatusBar() {
        // The cast requires the placeholder's parent to be a ConstraintLayout; the placeholder's
        // height is set to the status bar height so content starts below it.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.weatherPlaceholderLeft.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        mBinding.weatherPlaceholderLeft.setLayoutParams(layoutParams);
    }

    /**
     * MaxVolume is set once in initSeekBar. currentFloat is the last seek bar progress in percent,
     * not a float despite its name.
     */
    private int MaxVolume;
    private int currentFloat;

    /**
     * Both retry paths behave the same: without network they only show a toast, otherwise they
     * repeat the request with no broadcast id or source.
     */
    @Override
    public void clickEmptyRetry() {
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils3.showShortTextWithGravity(getActivity().getResources().getString(R.string.toast_string_tips_no_net));
            return;
        }
        if (mVoiceViewModel != null) {
            mVoiceViewModel.requestData(getActivity());
        }
    }

    @Override
    public void clickErrorRetry() {
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils3.showShortTextWithGravity(getActivity().getResources().getString(R.string.toast_string_tips_no_net));
            return;
        }
        if (mVoiceViewModel != null) {
            mVoiceViewModel.requestData(getActivity());
        }
    }

    /**
     * Resolves the theme background color as an int; initCurrentData applies it to the root view.
     */
    public int getBackgroundResource() {
        return ContextResourceExt.getColorCompat(getContext(), R.color.app_theme_bg_color2);
    }

    /**
     * Returns 0 because the view comes from getBindView, which inflates the binding instead of a
     * layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The only place mBinding is assigned; every other method reads it, so those methods depend on
     * this running first.
     */
    @Override
    public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = LyFragmentVoicePlayDetailBinding.inflate(inflater);
        return mBinding.layoutRoot;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Left empty; data reaches the page through the view model observers instead.
     */
    @Override
    public void onResponseData(List<TsCommItemBean> list, boolean isCached, boolean isSuccessful) {

    }

    /**
     * Shows an exit-tip ad on back press. Exiting forwards onKeyBack and staying forwards
     * onKeyBackFinished, each only when a callback was given.
     */
    @Override
    public void toKeyCodeBack(KeyBackCallback callback) {
        WeatherVoiceAdManager.obtain().showExitTipAd(getActivity(), "ly_weather_voice_backinsert", new TsAdExitTipView.ExitCallback() {
            @Override
            public void onExit() {
                if (callback != null) {
                    callback.onKeyBack();
                }
            }

            @Override
            public void onKeepOn() {
                if (callback != null) {
                    callback.onKeyBackFinished();
                }
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void lazyFetchData() {

    }

    /**
     * 初始化当前页面数据
     */
    @Override
    public void initCurrentData(int broadcastId) {
        // Delegates with a null source.
        initCurrentData(broadcastId, null);
    }


    /**
     * 初始化当前页面数据
     */
    @Override
    public void initCurrentData(int broadcastId, @Nullable String source) {

        // Makes the status bar transparent and re-reads the area code before any request.
        StatusBarUtils.setStatusBarTransparent(getActivity());
        mAreaCode = CachedAppSettings.getInstance().getCachedAreaCode();
        Logger.debug("dkkk", "--->>>> mAreaCode = " + mAreaCode);
        // Offline, only the error state is shown and no request or scroll happens; the insert-ad
        // check below still runs in both cases.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            EmptyStateHelper.getInstance().setErrorVisible(true, mBinding.voiceFrgtViewStatus);/*通过网络状态来判断是否需要显示加载中*/
        } else {
            // The scroll is posted 100 ms later, while the request starts now; the observer later
            // refreshes the list.
            autoSmooth(broadcastId);
            mVoiceViewModel.requestData(getActivity(), broadcastId, source);
        }
        // The insert ad shows for any id other than DAY or MONTH. onNoAdEvent passes 0, which
        // takes this path unless 0 equals one of those constants.
        if (EventType.DAY != broadcastId && EventType.MONTH != broadcastId) {
            initInsertAd();
        }
        mBinding.layoutRoot.setBackgroundColor(getBackgroundResource());
    }

    /**
     * 接收广告消失的事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(TsNoAdEvent event) {
        // Reloads the page with broadcast id 0 and no source when the no-ad event arrives.
        initCurrentData(0, null);
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(OsLoginEvent event) {
        // Only clears the global AppFlags.enabled flag; nothing on this page is reloaded on login.
        AppFlags.enabled = false;

    }


    /**
     * Runs before the view exists, so only non-view state is prepared here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the subscriber methods run while the
        // fragment exists, even when its view is gone or the page is paused.
        EventBus.getDefault().register(this);

        mAreaCode = CachedAppSettings.getInstance().getCachedAreaCode();
        mContext = getContext();

        // The popup's first action requests the rewarded video ad; the second only reports the
        // cancel statistic.
        videoGuidePopup = new LyVideoGuidePopup(mContext, () -> requestVideoAd(),
                //取消
                () -> LyStatisticHelper.voicePageOtherClick("取消"));
    }


    /**
     * 列表条目回调：控制日/月播报的播放与停止
     */
    private final HolderCallback mFragmentCallback = new HolderCallback() {

        @Override
        public void onTabChanged(int tabPosition) {
            HolderCallback.super.onTabChanged(tabPosition);
        }

        @Override
        public void onWeatherRefresh() {
            HolderCallback.super.onWeatherRefresh();
        }

        @Override
        public void onConfigUpdate(TsConfigEntity.AttributeMapBean data) {
            HolderCallback.super.onConfigUpdate(data);
        }

        @Override
        public void onVideoPlay(LyWeatherVideoBean videoData, boolean isPlaying) {
            HolderCallback.super.onVideoPlay(videoData, isPlaying);
        }

        @Override
        public void onPopupShow(View parentView, BasePopupWindow popup) {
            HolderCallback.super.onPopupShow(parentView, popup);
        }

        @Override
        public void onPopupDismiss() {
            HolderCallback.super.onPopupDismiss();
        }

        @Override
        public void onLivingClick(LyLivingEntity item) {
            HolderCallback.super.onLivingClick(item);
        }

        @Override
        public void onDetailClick(String url, String title) {
            HolderCallback.super.onDetailClick(url, title);
        }

        // Left empty; a tab-for-more tap does nothing on this page.
        @Override
        public void onClickTabForMore() {

        }

        @Override
        public void onRouterClick(String url) {
            HolderCallback.super.onRouterClick(url);
        }

        @Override
        public void onShareClick() {
            HolderCallback.super.onShareClick();
        }

        @Override
        public void onAdClick() {
            HolderCallback.super.onAdClick();
        }

        @Override
        public void onCollectClick() {
            HolderCallback.super.onCollectClick();
        }

        @Override
        public void onExtraAction() {
            HolderCallback.super.onExtraAction();
        }

        // Stops a card's broadcast by clearing its status and releasing the matching plugin. The
        // id is compared with TsVoiceViewModel.TYPE_DAY and TYPE_MONTH, and nothing happens when
        // the view model is null or the id matches neither.
        @Override
        public void onStopVoice(View view, int broadcastId) {


            if (mVoiceViewModel != null) {
                if (TsVoiceViewModel.TYPE_DAY == broadcastId) {
                    mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_DAY, false);
                    LyVoicePlayDayPlugin.instance.release();
                } else if (TsVoiceViewModel.TYPE_MONTH == broadcastId) {
                    mVoiceViewModel.setVoicePlayStatus(TsVoiceViewModel.TYPE_MONTH, false);
                    LyVoicePlayMonthPlugin.instance.release();
                }
            }

        }

        @Override
        public void onPlayVoice(View view, int broadcastId) {
            // Card taps are ignored when the page is not resumed. The permission split matches
            // initObserver: no permission plays at once, otherwise play waits for the insert ad's
            // error or close.
            if (mVoiceViewModel != null && isResume) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    mVoiceViewModel.checkPlayVoice(getActivity(), mAreaCode, broadcastId, null);
                } else {
                    WeatherVoiceAdManager.obtain().showPlayInsertAd(getActivity(), broadcastId, new WeatherVoiceAdManager.VoiceAdCallback() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void error() {
                            mVoiceViewModel.checkPlayVoice(getActivity(), mAreaCode, broadcastId, null);
                        }

                        @Override
                        public void close() {
                            mVoiceViewModel.checkPlayVoice(getActivity(), mAreaCode, broadcastId, null);
                        }
                    });
                }
            }
        }

    };


    /**
     * Resume resets the volume statistic flag, opens the isResume gate, reports page statistics
     * and re-registers the volume receiver.
     */
    @Override
    public void onResume() {
        super.onResume();

        hasVoiceUpload = false;
        isResume = true;
        LyPageId.Companion.getInstance().setPageId(getCurrentPageId());
        mAreaCode = CachedAppSettings.getInstance().getCachedAreaCode();
        LyStatistic.onViewPageStart("page_start_voice_page");
        mSourcePage = TsWeatherDataHelper.Companion.getInstance().getAreaCode();
        TsWeatherDataHelper.Companion.getInstance().reportPageView(getCurrentPageId());
        // Matches the unregister in onPause; it relies on initSeekBar having built the receiver
        // and filter in onViewCreated.
        getActivity().registerReceiver(mVolumeReceiver, VolumeFilter);

        // Config is reloaded on each resume; both outcomes are ignored here.
        ConfigManager.getInstance().loadConfig(mContext, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

        // The adapter is redrawn on success and on failure alike, so ad items rebind whatever the
        // ad setup result.
        AdManager2.getInstance().init(mContext, "", new ConfigListener() {
            @Override
            public void onSuccess() {
                if (mVoiceAdapter != null) {
                    mVoiceAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(int code, @Nullable String message) {

                if (mVoiceAdapter != null) {
                    mVoiceAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    public void onStatisticResume(String pageId, String originalId) {
        super.onStatisticResume(pageId, originalId);
        // The object held in VOICE_TAB is changed in place rather than copied before it is
        // reported.
        LyMainTabItem item = LyMainTabItem.VOICE_TAB;
        item.pageId = pageId;
        item.elementContent = originalId;
        LyStatisticHelper.tabClick(item);
    }

    @Override
    public String getCurrentPageId() {
        return "voice_page";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAreaCode = CachedAppSettings.getInstance().getCachedAreaCode();

        // Both view models are scoped to the activity and must exist before initObserver reads
        // them.
        mVoiceViewModel = new ViewModelProvider(getActivity()).get(TsVoiceViewModel.class);

        mVideoFeedbackViewModel = new ViewModelProvider(getActivity()).get(LyVideoFeedbackViewModel.class);


        // The order matters: initData builds the adapter that initObserver uses, and initSeekBar
        // builds the receiver that onResume registers.
        initData();
        initListener();
        initObserver();
        initSeekBar();
        initStatusView();

        // The loading state stays on until finish hides it, which happens when the response
        // observer fires.
        EmptyStateHelper.getInstance().setLoadingVisible(true, mBinding.voiceFrgtViewStatus);


        // Built last; requestVideoAd reads these params when the guide popup asks for the video.
        mAdParams = new OsAdRequestParams()
                .setActivity(getActivity())
                .setAdPosition("ly_weather_voice_video");
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Reloads data on an ad update only while the page is resumed; events that arrive while paused
     * are dropped, not queued.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(TsUpdateAdEvent event) {
        if (isResume) {
            mVoiceViewModel.requestData(getActivity());
        }
    }

    /**
     * Receives go-to-module events but takes no action.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void smoothScrollModule(TsVoiceGoToModuleEvent event) {

    }

    /**
     * Both plugins are released before the reload so no audio keeps playing over refreshed cards;
     * the observer ends the refresh through finish.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        //停止播放日播报
        LyVoicePlayDayPlugin.instance.release();
        //停止播放月播报
        LyVoicePlayMonthPlugin.instance.release();

        mVoiceViewModel.requestData(getActivity());

    }

    @Override
    public void setupView(@Nullable View view) {

    }

    /**
     * Pause closes the isResume gate first, so play LiveData emissions that follow are dropped.
     */
    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
        if (videoGuidePopup != null) {
            videoGuidePopup.onPause();
        }


        //统计当前页面停留时长
        LyStatistic.onViewPageEnd("page_end_voice_page", "");


        //停止播放日播报
        LyVoicePlayDayPlugin.instance.release();
        //停止播放月播报
        LyVoicePlayMonthPlugin.instance.release();

        // The null check covers the case where initSeekBar stopped early and never created the
        // receiver.
        if (mVolumeReceiver != null) {
            getActivity().unregisterReceiver(mVolumeReceiver);
        }
    }

    /**
     * Pairs with the EventBus registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Inner class so it can call setSeekBarProgress on this fragment; it only reacts to the
     * volume-changed action and redraws the bar from the current system volume.
     */
    public class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果音频发生了变化
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                setSeekBarProgress(context);
            }
        }
    }

    /**
     * Forwards show and click reports from adapter items to the statistics helper unchanged.
     */
    private final StatisticCallback mStatisticCallback = new StatisticCallback() {
        @Override
        public void onShow(String pageId) {
            LyYywStatisticHelper.yywShow(pageId);
        }

        @Override
        public void onClick(String pageId, String elementContent) {
            LyYywStatisticHelper.yywClick(pageId, elementContent);
        }
    };

}
