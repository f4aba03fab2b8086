/*
 * Shows an ad view full screen inside a FrameLayout owned by the dialog, with both back-key and
 * outside-touch cancel turned off. The constructor moves the given ad view into that frame. show
 * closes the dialog right after showing it if the last view set was null. Every dismiss, by any
 * path, is passed on to the DismissCallback when one is set.
 */
package com.comm.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import com.cyberia.sky.R;

import unnamed.DismissCallback;

/**
 * A full-screen dialog showing one ad view; it closes at once when there is no ad view.
 */
public class TsFullInteractionDialog extends Dialog {
    private final FrameLayout flAdsLayout;
    private View mAdContentView;
    private DismissCallback mDismissCallback;

    public TsFullInteractionDialog(Activity activity, View adContentView) {
        super(activity, R.style.MyDialogTheme);
        // The no-title feature must be requested on the window before onCreate sets any content.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mAdContentView = adContentView;
        flAdsLayout = new FrameLayout(activity);
        setAdContentView(adContentView);
        // The listener reads mDismissCallback at dismiss time, so a callback set after
        // construction is still called.
        setOnDismissListener(dialog -> {
            if (mDismissCallback != null) {
                mDismissCallback.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(flAdsLayout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, after the window is attached, so the window fills the screen whatever
        // size the theme gives it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        // mAdContentView holds only the last view set. A null passed to either setter makes the
        // next show close the dialog, even if earlier views are still in the frame.
        if (mAdContentView == null) {
            dismiss();
        }
    }

    /** Replaces the shown ad view. */
    public void setAdContentView(View adContentView) {
        flAdsLayout.removeAllViews();
        setAdContentViewWithoutRemoveAll(adContentView);
    }

    /** Adds an ad view on top of the ones shown. */
    public void setAdContentViewWithoutRemoveAll(View adContentView) {
        mAdContentView = adContentView;
        if (adContentView == null) {
            return;
        }
        // A View can have only one parent, and addView throws if the view is still inside another
        // ViewGroup, so it is detached first.
        ViewParent parent = adContentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adContentView);
        }
        flAdsLayout.addView(adContentView);
    }

    public void setDismissCallback(DismissCallback callback) {
        mDismissCallback = callback;
    }
}
