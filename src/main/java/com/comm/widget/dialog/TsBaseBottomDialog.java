/*
 * A TsBaseCenterDialog variant that uses the BottomDialogTheme style and, once created, pins its
 * window to the bottom edge at full width.
 */
package com.comm.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.cyberia.sky.R;

/**
 * A dialog showing one layout across the bottom of the screen; its views are reached by id.
 */
public class TsBaseBottomDialog extends TsBaseCenterDialog {

    public TsBaseBottomDialog(Context context, int layoutId) {
        // By default the dialog can be cancelled both by the back key and by a touch outside.
        this(context, layoutId, true);
    }

    public TsBaseBottomDialog(Context context, int layoutId, boolean isCancel) {
        super(context, layoutId, isCancel, R.style.BottomDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Overrides the width that the parent's onCreate just set from mStandardWidth, so
            // setStandardWidth does not change this dialog's width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
