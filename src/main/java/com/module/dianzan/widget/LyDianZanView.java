/*
 * Draws a like widget: a count area on the left, a like button on the right, and a container
 * holding a new-user or returning-user notice bubble. refresh paints every part from a
 * DianZanBean, and each click handler hides bubbles and calls submitDianZan. submitDianZan sends
 * the like through LyDianZanRequestHelper and, on a non-null result, stores the new bean and posts
 * TsUpdateZanViewEvent. It then either plays a dialog animation followed by the button's done
 * animation, or calls the callback that showNotice stored. The fields bean, isNewUserNotice,
 * isOldUserNotice and callback are shared across these paths, so the button's behaviour depends on
 * which notice was shown last.
 */
package com.module.dianzan.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.event.TsUpdateZanViewEvent;
import com.comm.widget.dialog.TsBaseCenterDialog;
import com.component.statistic.helper.LyLikeStatisticHelper;
import com.cyberia.sky.R;
import com.module.dianzan.databinding.LyViewDianzanBinding;
import com.module.dianzan.helper.LyDianZanRequestHelper;
import com.service.dianzan.bean.DianZanBean;
import com.service.weather.service.WeatherServerDelegate;

import org.simple.eventbus.EventBus;

import unnamed.ActivityStack;
import unnamed.ClickGuard;
import unnamed.DensityUtil;
import unnamed.DianZanIdHelper;
import unnamed.DianZanResultListener;
import unnamed.LottieLoader;
import unnamed.OnAnimEndListener;
import unnamed.ServiceLocator;
import unnamed.ToastCompat;

public class LyDianZanView extends RelativeLayout {

    /**
     * viewKey is the service tag and is posted in the update event; dianZanKey selects the per-key
     * liked state and the request target.
     */
    public String viewKey;
    public String dianZanKey;
    public DianZanBean bean;
    public Context context;

    public LyViewDianzanBinding binding;

    /**
     * Set by showNotice and cleared by resetNotices or by the button click that consumes them;
     * they decide which branch the button click takes.
     */
    public boolean isNewUserNotice = false;
    public boolean isOldUserNotice = false;

    /**
     * Called only on the non-dialog path of submitDianZan, after a successful request.
     */
    public DianZanResultListener callback;

    public LyDianZanView(@NonNull Context context, String tag, String key, DianZanBean bean) {
        super(context);
        // The fields must be set before initView, because refresh reads context, bean and
        // dianZanKey.
        this.context = context;
        this.viewKey = tag;
        this.dianZanKey = key;
        this.bean = bean;
        // Lets child views draw beyond their own bounds instead of being cut off.
        setClipChildren(false);
        initView();
    }

    public void initView(){
        // Attaching to this makes the inflated layout a child of this RelativeLayout.
        binding = LyViewDianzanBinding.inflate(LayoutInflater.from(context), this, true);
        // With a null bean refresh returns early, leaving the layout's default content.
        refresh(bean);
        initListener();
    }

    public final void initListener() {
        binding.toDianzanRlyt.setOnClickListener(view -> {
            Tracker.onClick(view);
            // A tap that the guard reports as too fast is dropped entirely.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The already-liked check runs before the notice flags, so a liked key only shows the
            // toast and leaves any shown notice and its flag in place.
            if (bean != null && bean.todayHasDianZan(dianZanKey)) {
                showToast();

            } else if (isNewUserNotice) {
                // 点击
                LyLikeStatisticHelper.dianZanGuideClick("新用户引导气泡", "新用户引导气泡——点赞");
                binding.noticeNew.setVisibility(GONE);
                binding.noticeClyt.setVisibility(GONE);
                // false routes the result to the stored callback instead of the dialog animation.
                submitDianZan(false);
                isNewUserNotice = false;

            } else if (isOldUserNotice) {
                // 点击
                LyLikeStatisticHelper.dianZanGuideClick("老用户提醒气泡", "老用户提醒气泡——点赞");
                isOldUserNotice = false;
                binding.noticeClyt.setVisibility(GONE);
                binding.todayNotice.setVisibility(GONE);
                submitDianZan(false);

            } else {

                LyLikeStatisticHelper.dianZanClick(DianZanIdHelper.getInstance().getId(dianZanKey));

                // A plain tap with no notice takes the dialog path: count styling, animation
                // dialog, then the done icon.
                submitDianZan(true);
            }
        });

        binding.noticeNew.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            LyLikeStatisticHelper.dianZanGuideClick("新用户引导气泡", "新用户引导气泡——点赞");
            binding.noticeNew.setVisibility(GONE);
            binding.noticeClyt.setVisibility(GONE);
            submitDianZan(false);
        });
        // Closing hides the bubble without sending any request.
        binding.newClose.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            LyLikeStatisticHelper.dianZanGuideClick("新用户引导气泡", "新用户引导气泡——关闭");

            binding.noticeNew.setVisibility(GONE);
            binding.noticeClyt.setVisibility(GONE);
        });

        binding.todayNotice.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            LyLikeStatisticHelper.dianZanGuideClick("老用户提醒气泡", "老用户提醒气泡——点赞");

            submitDianZan(false);
            binding.todayNotice.setVisibility(GONE);
            binding.noticeClyt.setVisibility(GONE);
        });

        binding.todayClose.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            LyLikeStatisticHelper.dianZanGuideClick("老用户提醒气泡", "老用户提醒气泡——关闭");
            binding.todayNotice.setVisibility(GONE);
            binding.noticeClyt.setVisibility(GONE);
        });

        // The count area opens the like page from the top activity, and does nothing when the
        // weather service cannot be found.
        binding.dianzanLayout.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }

            LyLikeStatisticHelper.dianZanAlreadyClick(DianZanIdHelper.getInstance().getId(dianZanKey));
            WeatherServerDelegate weatherService = ServiceLocator.getInstance().getService(WeatherServerDelegate.class);
            if (weatherService != null) {
                weatherService.toDianZanPage(ActivityStack.getTopActivity());
            }
        });

    }

    public final void showToast() {
        View view = LayoutInflater.from(context).inflate(R.layout.ly_view_toast_dianzan, null);
        //创建Toast对象
        Toast toast = new Toast(context);
        //设置显示时间
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        //设置显示位置
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(context, 90.0F));
        //显示
        ToastCompat.show(toast);

    }

    /**
     * The service returns this count area from getLikeCountView and the button image below from
     * getLikeView.
     */
    public View getLeftView(){
        return binding.dianzanLayout;
    }

    public View getRightView(){
        return binding.toDianzanImg;
    }

    /**
     * The static button image is hidden while the Lottie view plays the after-like animation once,
     * then comes back showing the done icon.
     */
    public final void playDoneAnimation() {
        binding.toDianzanImg.setVisibility(GONE);
        binding.toDianzanLottie.setVisibility(VISIBLE);
        playLottieAnimation(binding.toDianzanLottie, "dianzan_after", () -> {
            binding.toDianzanImg.setVisibility(VISIBLE);
            binding.toDianzanLottie.setVisibility(GONE);
            binding.toDianzanImg.setImageResource(R.mipmap.ly_dianzan_icon_done);
        });
    }

    public final void showDianZanDialog() {
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context, R.layout.ly_view_dianzan_dialog_anim);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.getChildView(R.id.dianzan_lottie);
        // Outside touches cannot close the dialog, so it stays until the animation's end listener
        // dismisses it.
        dialog.setTouchOutside(false);
        playLottieAnimation(lottieAnimationView, "dianzan", () -> {
            playDoneAnimation();
            dialog.dismiss();
        });
        dialog.show();
    }

    public void resetNotices() {
        isNewUserNotice = false;
        isOldUserNotice = false;
        binding.noticeClyt.setVisibility(View.GONE);
        binding.noticeNew.setVisibility(View.GONE);
        binding.todayNotice.setVisibility(View.GONE);
    }

    /**
     * Does not clear the other flag, so both can end up true; the button click then takes the
     * new-user branch first.
     */
    public void showNotice(boolean isNewUser, DianZanResultListener listener) {
        this.callback = listener;
        binding.noticeClyt.setVisibility(VISIBLE);
        if (isNewUser) {
            isNewUserNotice = true;
            binding.noticeNew.setVisibility(VISIBLE);
        } else {

            isOldUserNotice = true;
            binding.todayNotice.setVisibility(VISIBLE);
        }
    }

    /**
     * Two different checks are used: todayHasDianZan() with no argument picks the count-area
     * styling, and todayHasDianZan(dianZanKey) picks the button icon.
     */
    public void refresh(DianZanBean dianZanBean) {
        if (dianZanBean == null) {
            return;
        }
        this.bean = dianZanBean;
        binding.newRewardMoney.setText(bean.getRewardMoney() + "元现金");
        // Prefixing an empty string turns the number into text, so a current of 12 shows as "12".
        binding.dianzanCount.setText("" + bean.getCurrent());

        if (bean.todayHasDianZan()) {
            binding.dianzanImg.setImageResource(R.mipmap.ly_dianzan_bg_count1);
            binding.dianzanText1.setTextColor(context.getResources().getColor(R.color.white));
            binding.dianzanCount.setTextColor(context.getResources().getColor(R.color.color_FFE900));
            binding.dianzanText2.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            binding.dianzanImg.setImageResource(R.mipmap.ly_dianzan_bg_count);
            binding.dianzanText1.setTextColor(context.getResources().getColor(R.color.app_theme_text_first_level));
            binding.dianzanCount.setTextColor(context.getResources().getColor(R.color.color_FF0C0C));
            binding.dianzanText2.setTextColor(context.getResources().getColor(R.color.app_theme_text_first_level));
        }

        binding.toDianzanImg.setImageResource(bean.todayHasDianZan(dianZanKey) ? R.mipmap.ly_dianzan_icon_done : R.mipmap.ly_dianzan_icon_undo);
        binding.dayRemain.setText("" + bean.getSurplus());
        binding.dayRemain2.setText(bean.getRewardMoney() + "元现金");
    }

    public final void submitDianZan(boolean isDialog) {
        // The lambda's bean parameter hides the field, hence this.bean below; a null result
        // changes nothing and posts no event.
        LyDianZanRequestHelper.dianZan(dianZanKey, bean -> {
            if (bean != null) {
                this.bean = bean;

                // The event carries viewKey only on the dialog path and an empty string otherwise.
                EventBus.getDefault().post(new TsUpdateZanViewEvent(isDialog ? viewKey : ""));


                if (isDialog) {
                    // Applies the same liked styling as refresh but leaves the button icon alone,
                    // because the done animation swaps it in afterwards.
                    binding.dianzanCount.setText("" + this.bean.getCurrent());
                    binding.dianzanImg.setImageResource(R.mipmap.ly_dianzan_bg_count1);
                    binding.dianzanText1.setTextColor(context.getResources().getColor(R.color.white));
                    binding.dianzanCount.setTextColor(context.getResources().getColor(R.color.color_FFE900));
                    binding.dianzanText2.setTextColor(context.getResources().getColor(R.color.white));
                    showDianZanDialog();
                } else {
                    if (callback != null) {
                        callback.next();
                    }
                }
            }
        });
    }


    /**
     * The folder name gives both paths, folder/images for image assets and folder/data.json for
     * the animation; the animation plays once at 8 fps.
     */
    public final void playLottieAnimation(LottieAnimationView lottieAnimationView, String lyricAnimFolder, OnAnimEndListener listener) {
        LottieLoader loader = new LottieLoader(lottieAnimationView);
        loader.setRepeatCount(0);
        loader.setFps(8);
        loader.setImageAssetsFolder(lyricAnimFolder + "/images");
        loader.loadAnimation(context, null, lyricAnimFolder + "/data.json");
        // A new listener is added on every call and is never removed, so the view keeps the
        // listeners from earlier plays.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
