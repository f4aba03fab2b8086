/*
 * Puts a paywall over a panorama screen. It schedules a pay prompt, then either keeps the content
 * or shows an exit-or-unlock retain panel. The constructor picks a pay way from the entry source,
 * registers with the lifecycle and EventBus, and starts checkState. Through the shared mHandler,
 * checkState leads to setPayDelay, startDelay and finally payRunnable. payRunnable shows the pay
 * view, and closing that view shows the retain panel. Login, pay and ad-close callbacks end in
 * showRecommend, which hides both panels, shows the recommend view and releases any deferred
 * panorama. ON_DESTROY cancels pending work and unregisters from EventBus.
 */
package com.module.panorama.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.module.panorama.databinding.LyLayoutPanoramaPayBinding;
import com.service.user.bean.OsRightsBean;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsPayEvent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdListener;
import unnamed.ConfigHelper;
import unnamed.CallbackHandler;
import unnamed.ExitCallback;
import unnamed.ListHelper;
import unnamed.MapAdDialogManager;
import unnamed.MmkvStore;
import androidx.annotation.Nullable;
import unnamed.PanoramaAdHelper;
import unnamed.PayViewCallback;
import unnamed.TaskManager;
import unnamed.UserRightsHelper;

public class LyWebPanoramaPayLayout extends RelativeLayout implements LifecycleObserver {

    /**
     * Set from the first rights entry whose rightType is "0", or forced true by a pay event; it
     * feeds only the statistics calls and the login branch.
     */
    public boolean is_member = false;
    public ComponentActivity activity;
    private TaskManager mTaskManager;

    /**
     * Sources listed here select the first pay way and those in way2 the second. Any other source
     * leaves payWay null, so setPayDelay schedules nothing.
     */
    public ArrayList<String> way1 = CollectionsKt.arrayListOf("添加城市3D景点", "地图页点推荐景点");
    public ArrayList<String> way2 = CollectionsKt.arrayListOf("地图页搜索地点", "点击运营位", "地图页缩略图");

    public String source;

    public String page_id = "3Dpic_page";

    public LyLayoutPanoramaPayBinding binding;

    public String payWay;

    public View parentRecommend;

    /**
     * The message handler does nothing; the handler is used here only to post and cancel
     * payRunnable.
     */
    public final CallbackHandler mHandler = new CallbackHandler(msg -> {});

    public LyWebPanoramaPayLayout(ComponentActivity activity, String source, boolean is_map) {
        super(activity);
        this.activity = activity;
        this.source = source;

        // Inflating with attachToRoot true puts the layout inside this view, so the binding's
        // views are children of this layout.
        binding = LyLayoutPanoramaPayBinding.inflate(LayoutInflater.from(activity), this, true);

        // The retain panel starts hidden and appears only after the pay view is closed.
        binding.parentRetain.setVisibility(View.GONE);

        activity.getLifecycle().addObserver(this);

        if (way1.contains(source)) {
            payWay = "付费时机1";
        } else if (way2.contains(source)) {
            payWay = "付费时机2";
        }

        LyPageId.getInstance().setPageId("3Dpic_page");

        // Field initializers run before this constructor body, so adListener is already set even
        // though it is declared at the end of the class.
        adHelper = new PanoramaAdHelper(activity, adListener, source);

        // Paired with unregister in onDestroy; without it the login and pay subscribers would
        // never fire.
        EventBus.getDefault().register(this);

        checkState();

        binding.parentPay.setOnClickListener(v -> Tracker.onClick(v));

        binding.parentRetain.setOnClickListener(v -> Tracker.onClick(v));

        binding.tvRetainExit.setOnClickListener(v -> {
            Tracker.onClick(v);
            LyStatisticHelper.retainPopup1Click(page_id, "点击退出", binding.tvRetain1.getText().toString(), source);
            // From a map entry, an interstitial dialog is shown first, and the activity finishes
            // only when that dialog reports onFinish; cancelling leaves the screen open.
            if (is_map) {
                MapAdDialogManager.getInstance().showMapBackInsert(
                        activity,
                        new ExitCallback() {
                            @Override
                            public void onFinish() {
                                activity.finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            } else {
                activity.finish();
            }
        });
        binding.btnToAd.setOnClickListener(v -> {
            Tracker.onClick(v);
            adHelper.showAd();
            LyStatisticHelper.retainPopup1Click(page_id, binding.btnToAd.getText().toString(), binding.tvRetain1.getText().toString(), source);
        });
        binding.btnToPay.setOnClickListener(v -> {
            Tracker.onClick(v);
            showPay();
            LyStatisticHelper.retainPopup1Click(page_id, binding.btnToPay.getText().toString(), binding.tvRetain1.getText().toString(), source);
        });
        // Returns false so the touch is only counted and still reaches the panorama underneath.
        binding.vRoot.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LyStatisticHelper.threeDPicPageClick("触摸全景图", is_member);
            }
            return false;
        });

        mTaskManager = new TaskManager(activity);
    }

    public PayViewCallback rankingPayViewCallback = new PayViewCallback() {
        @Override
        public void onPayError(int code, String message) {

        }

        @Override
        public void onPayViewClose() {
            // Closing the pay view without paying falls back to the retain panel.
            showRetain();
        }
    };

    private void checkState() {
        if (ConfigHelper.isAosmEnabled()) {
            // When the state result is false, the user goes straight to the paid flow without a
            // rights lookup. Only a true result checks membership.
            UserRightsHelper.getInstance().requestUserState(is_ban -> {
                if (!is_ban) {
                    setPayDelay();
                } else {
                    UserRightsHelper.getInstance().requestRights(list -> {
                        // Membership comes from the first right with type "0". If there is none,
                        // nothing is scheduled and the late-show callback is not told.
                        OsRightsBean.RightDTO rightDTO = ListHelper.findFirst(list, (OsRightsBean.RightDTO rightDTO1) -> "0".equals(rightDTO1.rightType));
                        if (rightDTO != null) {
                            is_member = rightDTO.status;
                            if (!is_member) {
                                setPayDelay();
                            } else {
                                if (lateShowPanoramaCallback != null) {
                                    lateShowPanoramaCallback.onLateShowStateChanged(false);
                                }
                            }
                        }
                    });
                }
            });
        } else {
            if (lateShowPanoramaCallback != null) {
                lateShowPanoramaCallback.onLateShowStateChanged(false);
            }
        }
    }

    /**
     * 设置付费广告弹窗的延迟显示
     */
    private void setPayDelay() {
        // A single counter, shared by both pay ways, limits how many entries get the configured
        // grace delay. Example: with free times 2, counts 0 and 1 each get a delay and are
        // incremented, and count 2 gets startDelay(0).
        int count = MmkvStore.getDefault().getInt("first_into_3D_free_number", 0);
        // Cancels any earlier prompt so that a repeated call keeps only one pending payRunnable.
        mHandler.removeCallbacks(payRunnable);
        if ("付费时机1".equals(payWay)) {
            if (count < ConfigHelper.getFreeTimes()) {
                int delaySecond = ConfigHelper.getApt3d12();
                startDelay(delaySecond);
                MmkvStore.getDefault().putInt("first_into_3D_free_number", count + 1);
            } else {
                startDelay(0);
            }
        } else if ("付费时机2".equals(payWay)) {
            if (count < ConfigHelper.getFreeTimes()) {
                int delaySecond = ConfigHelper.getApt3d22();
                startDelay(delaySecond);
                MmkvStore.getDefault().putInt("first_into_3D_free_number", count + 1);
            } else {
                startDelay(0);
            }
        } else if ("看视频解锁实景".equals(payWay)) {
            // The video-unlock way is reached after an ad close. The content stays open for the
            // configured unlock seconds, and then payRunnable auto-shows another ad.
            mHandler.postDelayed(payRunnable, ConfigHelper.getVideoUnlockSeconds() * 1000);
        }
    }

    private void startDelay(int delaySecond) {
        // A zero delay means the prompt is immediate. The panorama is then kept under
        // bgPanoramaLateShow until showRecommend releases it, and the callback is told either way.
        needLateShowPanorama = delaySecond == 0;
        if (needLateShowPanorama) {
            binding.bgPanoramaLateShow.setVisibility(View.VISIBLE);
        }
        if (lateShowPanoramaCallback != null) {
            lateShowPanoramaCallback.onLateShowStateChanged(needLateShowPanorama);
        }
        // Seconds are turned into milliseconds here; zero posts payRunnable to run on the next
        // handler pass.
        mHandler.postDelayed(payRunnable, delaySecond * 1000);
    }

    private void showPay() {
        // The view is requested with this instance's hash code as its key. If the helper returns
        // null, nothing on screen changes.
        View view = UserRightsHelper.getInstance().getPayView(hashCode() + "", activity, source, rankingPayViewCallback);
        if (view != null) {
            // Old children are removed first so repeated calls do not stack pay views.
            binding.parentPay.removeAllViews();
            binding.parentPay.addView(view);
            binding.parentPay.setVisibility(View.VISIBLE);
            binding.parentRetain.setVisibility(View.GONE);
            if (parentRecommend != null) {
                parentRecommend.setVisibility(View.GONE);
            }
        }
    }

    private void showRetain() {
        binding.parentRetain.setVisibility(View.VISIBLE);
        binding.parentPay.setVisibility(View.GONE);
        if (parentRecommend != null) {
            parentRecommend.setVisibility(View.GONE);
        }
        // The ad button shows only when ads are enabled. loadAd runs first so the ad can be ready
        // when the button is tapped.
        if (adHelper.isAdEnabled()) {
            adHelper.loadAd();

            binding.btnToAd.setVisibility(View.VISIBLE);
            binding.btnToAd.setText("看视频解锁" + ConfigHelper.getVideoUnlockSeconds() + "s实景");
        } else {
            binding.btnToAd.setVisibility(View.GONE);
        }

        // The button field joins visible labels, for example "adText,payText" with both visible,
        // "payText" with only pay, or "adText," with only the ad.
        LyStatisticHelper.retainPopup1Show(
                page_id,
                (binding.btnToAd.getVisibility() == View.VISIBLE ? binding.btnToAd.getText().toString() + "," : "")
                        + (binding.btnToPay.getVisibility() == View.VISIBLE ? binding.btnToPay.getText().toString() : ""),
                binding.tvRetain1.getText().toString(),
                source
        );
    }

    private void showRecommend() {
        if (parentRecommend != null) {
            parentRecommend.setVisibility(View.VISIBLE);
        }
        binding.parentRetain.setVisibility(View.GONE);
        binding.parentPay.setVisibility(View.GONE);

        // The flag is cleared here, so onLateShowReady fires at most once for each startDelay(0).
        if (needLateShowPanorama) {
            needLateShowPanorama = false;
            binding.bgPanoramaLateShow.setVisibility(View.GONE);
            if (lateShowPanoramaCallback != null) {
                lateShowPanoramaCallback.onLateShowReady();
            }
        }
    }

    public interface LateShowCallback {
        void onLateShowStateChanged(boolean isNeedLateShow);

        void onLateShowReady();
    }

    public LateShowCallback lateShowPanoramaCallback = null;
    public boolean needLateShowPanorama = false;

    /**
     * Callbacks fire only after this is set. checkState runs in the constructor, so its immediate
     * branches see null.
     */
    public void setLateShowPanoramaCallback(LateShowCallback lateShowPanoramaCallback) {
        this.lateShowPanoramaCallback = lateShowPanoramaCallback;
    }

    public void setParentRecommend(View parentRecommend) {
        this.parentRecommend = parentRecommend;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Resuming the page cancels a pay prompt that is still waiting, and the page id is set
        // again for statistics.
        mHandler.removeCallbacks(payRunnable);
        LyPageId.Companion.getInstance().setPageId(page_id);
    }

    /**
     * Runs on the handler's thread. The video-unlock way shows an ad and then loads the next one;
     * every other way shows the pay view.
     */
    public final Runnable payRunnable = () -> {
        if ("看视频解锁实景".equals(payWay)) {
            this.adHelper.autoShowAd();
            this.adHelper.loadAd();
        } else {
            showPay();
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mHandler.removeCallbacks(payRunnable);
        EventBus.getDefault().unregister(this);
        LyStatisticHelper.threeDPicPageClick("点击退出", is_member);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(OsLoginEvent event) {
        // Only a successful login with the feature enabled refreshes rights. Members get the
        // content, and non-members from the panorama login source get the pay view right away.
        if (event.flag && ConfigHelper.isAosmEnabled()) {
            UserRightsHelper.getInstance().requestRights(list -> {
                OsRightsBean.RightDTO rightDTO = ListHelper.findFirst(list, (OsRightsBean.RightDTO rightDTO1) -> "0".equals(rightDTO1.rightType));
                if( rightDTO!=null ){
                    is_member = rightDTO.status;
                    if (is_member) {
                        showRecommend();
                    } else if ("state_login_panorama".equals(event.fromSource)) {
                        UserRightsHelper.getInstance().showPayView(hashCode() + "", activity, source, rankingPayViewCallback);
                    }
                }
            });
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(OsPayEvent event) {
        // A successful payment makes the user a member locally without another rights request.
        if (event.flag) {
            is_member = true;
            showRecommend();
        }
    }

    //==================================== 广告相关 start ===========================================
    public PanoramaAdHelper adHelper;
    /**
     * 广告监听对象
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdSuccess(@Nullable OsAdCommModel<?> ad) {

        }

        @Override
        public void onAdExposed(@Nullable OsAdCommModel<?> ad) {

        }

        @Override
        public void onAdClicked(@Nullable OsAdCommModel<?> ad) {

        }

        @Override
        public void onAdClose(@Nullable OsAdCommModel<?> ad) {
            // When the first ad is closed, the pay way switches to video unlock and a new timer
            // starts. When a video-unlock ad is closed, the content is shown and nothing is
            // rescheduled.
            Log.e("全景广告", "关闭了");
            if ("看视频解锁实景".equals(payWay)) {
                showRecommend();
            } else {
                showRecommend();
                payWay = "看视频解锁实景";
                setPayDelay();
            }
        }

        @Override
        public void onAdError(@Nullable OsAdCommModel<?> ad, int errType, @Nullable String message) {
            // Errors are only logged; no prompt or panel changes.
            Log.e("全景广告", "失败了" + message);
        }
    };
//==================================== 广告相关  end ============================================
}
