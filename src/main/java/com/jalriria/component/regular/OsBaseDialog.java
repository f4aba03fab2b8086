/*
 * Shows a full-screen dialog that wraps a layout supplied by a subclass through getLayoutId, with
 * or without a blurred backdrop, and offers helpers that set text, images, colours, highlights and
 * clicks on views inside that layout. When the bean's isSetting flag is on, the dialog registers
 * an app-wide activity lifecycle listener. That listener checks overlay or runtime permissions,
 * reports the result to mDialogListener and dismisses the dialog once something is granted.
 * dismiss unregisters the listener again. The touchOutside and isCancel flags only take effect
 * when show runs.
 */
package com.jalriria.component.regular;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.jalriria.component.regular.bean.OsDialogBean;
import com.jalriria.component.regular.blurkit.OsBlurLayout;
import com.cyberia.sky.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleListener;
import unnamed.LifecycleRegistrar;
import androidx.annotation.Nullable;
import unnamed.PermissionChecker;
import unnamed.OverlayPermissionUtils;
import unnamed.PolicyLinkHelper;
import unnamed.ViewPermissionListener;

public class OsBaseDialog extends Dialog {
    /**
     * 背景虚化
     */
    public boolean mIsBlur = true;
    /**
     * 是否可以点击区域之外取消
     */
    public boolean touchOutside = true;
    /**
     * 是否可以取消
     */
    public boolean isCancel = true;

    /**
     * 自定义扩展
     */
    public OsDialogBean mDialogBean = null;

    private Context mContext = null;
    private OsBlurLayout mBlurLayout;
    public ViewPermissionListener mDialogListener = null;

    /**
     * 构造方法(不用操作)
     *
     * @param context 上下文
     */
    public OsBaseDialog(@NonNull Context context) {
        super(context, R.style.regular_dialog_theme);
        mContext = context;
        init();
    }

    /**
     * 构造方法(不用操作)
     *
     * @param context 上下文
     */
    public OsBaseDialog(@NonNull Context context, OsDialogBean dialogBean) {
        super(context, R.style.regular_dialog_theme);
        mContext = context;
        mDialogBean = dialogBean;
        // The blur flag must be copied before init, because init picks the wrapper layout from it.
        // dialogBean is dereferenced here, so it must not be null.
        mIsBlur = dialogBean.isBlur;
        init();
        // The listener is registered only when isSetting is on, which matches dismiss, where it is
        // unregistered under the same condition.
        if (dialogBean.isSetting) {
            register();
        }
    }
    /**
     * Of these callbacks, only onActivitySaveInstanceState does any work. It runs for whichever
     * activity the registrar reports, not only the dialog's own context.
     */
    private ActivityLifecycleListener mRLifecycleListener=new ActivityLifecycleListener() {
        @Override public void onActivityCreated(@Nullable Activity activity) {

        }
        @Override
        public void onActivityResumed(Activity activity) {
            Log.d("dkk","对话框后台");
        }
        @Override public void onActivityPaused(@Nullable Activity activity) {
        }
        @Override public void onActivityStopped(@Nullable Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity) {
            Log.d("dkk","对话框前台");
            if (mDialogBean!=null){
                if (mDialogBean.isOpenSuspend){
                    // The overlay result reaches the listener before dismiss. A negative result is
                    // still reported, and the dialog stays open.
                    boolean canShowSuspending = OverlayPermissionUtils.canShowOverlay(activity);
                    if (mDialogListener!=null){
                        mDialogListener.onOverlaySettingBack(canShowSuspending);
                    }
                    if (canShowSuspending){
                        dismiss();
                    }
                    Log.d("dkk","是否打开悬浮窗 = "+canShowSuspending);
                }else{
                    // When isOpenSuspend is false and permissions is null, nothing is checked or
                    // reported.
                    if (mDialogBean.permissions!=null){
                        // Only a FragmentActivity can be checked; for any other activity, nothing
                        // is reported.
                        if (activity instanceof FragmentActivity){
                            int length=mDialogBean.permissions.length;
                            List<String> strings=new ArrayList<>();
                            // Every permission is checked even after one passes, and dismiss runs
                            // once per granted entry. For example, with {A, B} where only B is
                            // granted, strings is [B], dismiss runs once and the listener gets
                            // [B]. If none is granted, the listener gets an empty list and the
                            // dialog stays open.
                            for (int i = 0; i < length; i++) {
                                boolean allow=PermissionChecker.getInstance().hasPermission((FragmentActivity) activity,mDialogBean.permissions[i]);
                                if (allow){
                                    strings.add(mDialogBean.permissions[i]);
                                    dismiss();
                                }
                                Log.d("dkk","是否打开权限 = "+allow+" "+mDialogBean.permissions[i]);
                            }
                            if (mDialogListener!=null){
                                mDialogListener.onPermissionsGranted(strings);
                            }
                        }
                    }
                }
            }
        }
        @Override public void onActivityDestroyed(@Nullable Activity activity) {
        }
        @Override public void onActivityStarted(@Nullable Activity activity) {
        }
    };
    public void register() {
        //注册全局Activity生命周期监听者
        LifecycleRegistrar.register(OsRegularConfig.getInstance().getApplication(), mRLifecycleListener);
    }
    /**
     * 取消监听
     */
    public void unRegister() {
        LifecycleRegistrar.unregister(mRLifecycleListener);
    }
    public void setDialogListener(ViewPermissionListener listener){
        mDialogListener=listener;
    }
    /**
     * 初始化
     */
    private void init() {
        // The blur layout carries an OsBlurLayout and a separate content frame. The plain layout
        // has neither, so mBlurLayout is null and every blur call is skipped.
        if (mIsBlur) {
            mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.os_regular_dialog_base_full, null);
            mBlurLayout = mDialogView.findViewById(R.id.regular_blurlayout);
        } else {
            mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.os_regular_dialog_base, null);
            mBlurLayout = null;
        }

        // The content frame id differs between the two wrapper layouts. If it is missing or
        // getLayoutId is not positive, mLayoutContainer stays null, getView returns null and every
        // setter returns early.
        FrameLayout mRootView = mDialogView.findViewById(mIsBlur ? R.id.regular_flyt : R.id.regular_rootview);

        if (mRootView != null && getLayoutId() > 0) {
            mLayoutContainer = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
            // Consuming all touches on the content keeps taps inside the dialog body from reaching
            // the wrapper, whose click listener dismisses the dialog.
            mLayoutContainer.setOnTouchListener((v, event) -> true);
            mRootView.addView(mLayoutContainer);
        }

        setContentView(mDialogView);

        // 设置 blurLayout 的 window 对象
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            if (mBlurLayout != null) {
                mBlurLayout.setWindow(window);
            }
        }
    }

    /**
     * 隐藏对话框
     */
    @Override
    public void dismiss() {
        // The window is dismissed before blur is paused. The lifecycle listener is then removed
        // only for beans with isSetting, mirroring the constructor.
        super.dismiss();
        if (mBlurLayout != null) {
            mBlurLayout.pauseBlur();
        }
        if (mDialogBean==null){
            return;
        }
        if (mDialogBean.isSetting){
            unRegister();
        }
    }

    /**
     * 获取布局id（外部需要）
     *
     * @return id
     */
    public int getLayoutId() {
        // Returning 0 means no content is inflated. init calls this during construction, before
        // any subclass fields are initialised, so an override must not depend on them.
        return 0;
    }

    /**
     * 获取控件（外部不用操作）
     *
     * @param id 控件id
     * @return 控件View
     */
    public View getView(int id) {
        if (mLayoutContainer == null) {
            return null;
        }
        return mLayoutContainer.findViewById(id);
    }
    /**
     * mLayoutContainer is the subclass's inflated layout that all helpers search. mDialogView is
     * the wrapper set as the content view.
     */
    private View mLayoutContainer;
    private View mDialogView;
    private FrameLayout rootView;

    /**
     * 控件的文字
     *
     * @param id   控件
     * @param text 文字
     */
    public void setText(int id, String text) {
        if (mLayoutContainer == null) {
            return;
        }
        // A missing id or a view of the wrong type throws here. The exception is caught and
        // printed, so the call simply has no effect.
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            textView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImageResource(int id, int resId) {
        if (mLayoutContainer == null) {
            return;
        }
        // Unlike the other setters, a failure here is swallowed without printing anything.
        try {
            ImageView textView = mLayoutContainer.findViewById(id);
            textView.setImageResource(resId);
        } catch (Exception e) {
        }
    }


    /**
     * 控件背景
     *
     * @param id    控件id
     * @param resId 背景资源id
     */
    public void setBackground(int id, int resId) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            View textView = mLayoutContainer.findViewById(id);
            textView.setBackgroundResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置支持html文本
     */
    public void setHtmlText(int id, String text) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            textView.setText(Html.fromHtml(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控件的文字颜色
     *
     * @param id    控件
     * @param color 颜色
     */
    public void setTextColor(int id, int color) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            if (textView != null) {
                // color is a colour resource id resolved through ContextCompat against mContext,
                // not a packed ARGB value.
                textView.setTextColor(ContextCompat.getColor(mContext, color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置点击事件
     *
     * @param id       控件
     * @param listener 事件
     */

    public void setClickListener(int id, ClickCallback listener) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            View textView = mLayoutContainer.findViewById(id);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is tracked even when listener is null; only the forwarding is
                    // skipped.
                    Tracker.onClick(v);
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否主动弹窗悬浮窗
     */
    public boolean isOpenSuspend(){
        // The lifecycle check reads mDialogBean.isOpenSuspend, not this method.
        return  false;
    }

    /**
     * 高亮关键字
     */
    public void setHighLight(int id, String... keywords) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            // Which substrings are marked, and how, is decided entirely by PolicyLinkHelper.
            PolicyLinkHelper.highlightStrings(textView, keywords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setHighLight(int id, int color, String... keywords) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            // color goes in the first int slot with 0 in the second; setHighLightForContent passes
            // them the other way round.
            PolicyLinkHelper.highlightSpans(textView, color, 0, keywords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setHighLightForContent(int id, int color, String... keywords) {
        if (mLayoutContainer == null) {
            return;
        }
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            PolicyLinkHelper.highlightSpans(textView,0, color,  keywords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface ClickCallback {
        void onClick(View v);
    }
    /**
     * 显示弹窗
     */
    @Override
    public void show() {
        Window window = this.getWindow();
        // The window is stretched to match_parent in both directions, so the wrapper fills the
        // screen. An "outside" tap therefore lands on the wrapper view rather than outside the
        // window.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Outside-tap dismissal is wired to the blur view or to the plain root view, depending on
        // the layout. In blur mode, a missing blur view means no listener is attached.
        if (this.touchOutside) {
            if (mIsBlur) {
                if (mBlurLayout != null) {
                    mBlurLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            dismiss();
                        }
                    });
                }
            } else {
                mDialogView.findViewById(R.id.regular_rootview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        dismiss();
                    }
                });
            }
        }

        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        try {
            // FLAG_SECURE blocks screenshots and display on non-secure screens while the dialog is
            // shown.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both flags are reapplied on every show, so setter calls made while the dialog is visible
        // take effect on the next show.
        this.setCanceledOnTouchOutside(this.touchOutside);
        this.setCancelable(this.isCancel);
        super.show();
        // Blur starts only after super.show, once the dialog window exists. refreshBlur then
        // redraws it immediately.
        if (mBlurLayout != null) {
            mBlurLayout.startBlur();
            mBlurLayout.refreshBlur();
        }

    }

    /**
     * 设置点击区域之外是否可以取消
     *
     * @param touchOutside 区域之外能不能点击
     * @return 自己
     */
    public OsBaseDialog setTouchOutside(boolean touchOutside) {
        // This returns the dialog so calls can be chained; the value is only applied in show.
        this.touchOutside = touchOutside;
        return this;
    }

    /**
     * 设置是否区可以取消
     *
     * @param isCancel 可以取消？
     * @return 自己
     */
    public OsBaseDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

}
