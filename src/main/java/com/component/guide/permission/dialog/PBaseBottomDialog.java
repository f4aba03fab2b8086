/*
 * Dialog that places a caller-supplied content layout inside a shared frame and slides it up from
 * the bottom of the screen. The constructor inflates the frame, adds the content to its container
 * and sizes the window; the helper setters then reach into the content by view id and do nothing
 * when there is no content. The touchOut and isCancel flags are read only in show, so they must be
 * set before show to have an effect. Tapping the frame's root view dismisses the dialog, while
 * touches on the content are consumed.
 */
package com.component.guide.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.cyberia.sky.R;

/**
 *
 *  底部弹窗基类dialog
 */
public class PBaseBottomDialog extends Dialog {
    private final Context mContext;
    /**
     * Outer frame inflated from p_dialog_base_bottom; the content layout is added to its
     * base_dialog_bottom_container.
     */
    private final View dialogView;

    public interface OnClickListener {
        void buttonClick(View view);
    }

    private final int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * Inflated content layout; stays null when layoutId is 0 or negative, which turns every helper
     * below into a no-op.
     */
    private View mLayoutContainer;
    private FrameLayout imageBg;
    public boolean touchOut = true;
    private FrameLayout rootView;
    public boolean isCancel = true;

    /**
     * layoutId must be a positive layout resource for any content to appear; otherwise the frame
     * is shown empty.
     */
    public PBaseBottomDialog(@NonNull Context context, int layoutId) {
        super(context, R.style.BottomDialogTheme);
        this.mContext = context;
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.p_dialog_base_bottom, null);

        initDialog(layoutId);
    }

    private void initDialog(int layoutId) {
        if (dialogView == null || getWindow() == null) {
            this.dismiss();
            return;
        }

        FrameLayout container = dialogView.findViewById(R.id.base_dialog_bottom_container);
        // The content's touch listener returns true, so it consumes every touch and a tap on the
        // content never reaches root_view, whose click would dismiss the dialog.
        if (layoutId > 0) {
            //加载内容视图
            mLayoutContainer = LayoutInflater.from(getContext()).inflate(layoutId, null);
            //为了防止穿透
            mLayoutContainer.setOnTouchListener((v, event) -> true);
            container.addView(mLayoutContainer);
        }
        rootView = dialogView.findViewById(R.id.root_view);

        setContentView(dialogView);

        Window window = getWindow();
        if(null != window) {
            // Width is set to the display width in pixels here, but show later replaces
            // attributes.width with MATCH_PARENT.
            window.setLayout(window.getWindowManager().getDefaultDisplay().getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        
        if (null != rootView) {
            rootView.setOnClickListener(v -> {
                Tracker.onClick(v);
                dismiss();
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setWindow(Window window) {
    }

    public View getDialogView() {
        return dialogView;
    }

    /**
     * Returns null both when there is no content layout and when the id is not found inside it.
     */
    public View getView(int viewId) {
        if (null == mLayoutContainer) {
            return null;
        } else {
            return mLayoutContainer.findViewById(viewId);
        }
    }

    /**
     * Returns this so calls can be chained; the value only takes effect at the next show.
     */
    public PBaseBottomDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    /**
     * The height is in pixels or a LayoutParams constant; the params are never null here because
     * addView in initDialog gave the content layout params.
     */
    public void setDialogContentHeight(int height) {
        if (null != mLayoutContainer) {
            ViewGroup.LayoutParams layoutParams = mLayoutContainer.getLayoutParams();
            layoutParams.height = height;
            mLayoutContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * imageview设置图片
     *
     * @param res 图片
     */
    public void setImageResource(int viewId, int res) {
        if (null == mLayoutContainer) {
            return;
        } else {
            // A missing id or a view that is not an ImageView throws inside this try and is
            // swallowed, so the call then silently does nothing.
            try {
                ImageView iv = mLayoutContainer.findViewById(viewId);
                iv.setImageResource(res);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * btn点击事件
     *
     * @param listener 点击事件回调
     */
    public void setOnClickListener(int viewId, final OnClickListener listener) {
        if (null == mLayoutContainer) {
            return;
        } else {
            try {
                // Tracker.onClick records the click before the listener runs; a null listener
                // leaves the view clickable but without a callback, and an unknown id throws a
                // NullPointerException that is printed.
                mLayoutContainer.findViewById(viewId).setOnClickListener(v -> {
                    Tracker.onClick(v);
                    if (listener != null) {
                        listener.buttonClick(v);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * textview设置text
     *
     * @param text 文字
     */
    public void setText(int viewId, String text) {
        if (null == mLayoutContainer) {
            return;
        } else {
            // As with images, a missing id or a view that is not a TextView is caught and ignored.
            try {
                TextView tv = mLayoutContainer.findViewById(viewId);
                tv.setText(text);
            } catch (Exception ignored) {
            }
        }
    }

    public void setTouchOut(boolean isTouchOut) {
        this.touchOut = isTouchOut;
    }

    /**
     * Reapplies every window setting on each call, so flag changes made between shows are picked
     * up.
     */
    @Override
    public void show() {
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (touchOut) {
            if(null != imageBg) {
                imageBg.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    dismiss();
                });
            }
        }

        // WRAP_CONTENT height together with BOTTOM gravity keeps the window hugging its content at
        // the bottom edge.
        attributes.height = mHeight;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        try {
            // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
            // displays; any failure is printed and the dialog is still shown.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applied right before super.show so touchOut and isCancel values set after construction
        // are honoured.
        setCanceledOnTouchOutside(touchOut);
        setCancelable(isCancel);
        super.show();
    }

}
