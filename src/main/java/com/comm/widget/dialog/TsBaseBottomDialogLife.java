/*
 * A TsBaseBottomDialog that watches its context's lifecycle and dismisses itself on ON_DESTROY.
 * This works only when the context is a LifecycleOwner, such as an AppCompatActivity. With any
 * other context no observer is registered, and the dialog behaves like its parent.
 */
package com.comm.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A TsBaseBottomDialog that closes itself when its activity is destroyed.
 */
public class TsBaseBottomDialogLife extends TsBaseBottomDialog implements LifecycleEventObserver {

    public TsBaseBottomDialogLife(Context context, int layoutId) {
        this(context, layoutId, true);
    }

    public TsBaseBottomDialogLife(Context context, int layoutId, boolean isCancel) {
        super(context, layoutId, isCancel);
        // Only a context that is itself a LifecycleOwner is watched; a context that wraps one
        // fails this check.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // The observer is removed before dismissing, so the destroyed owner keeps no reference to
        // this dialog.
        owner.getLifecycle().removeObserver(this);
        if (isShowing()) {
            dismiss();
        }
    }
}
