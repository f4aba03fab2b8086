/*
 * A TsFullInteractionDialog that dismisses itself on ON_DESTROY when its activity is a
 * LifecycleOwner; that dismiss also reaches any DismissCallback set on the parent.
 */
package com.comm.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A TsFullInteractionDialog that closes itself when its activity is destroyed.
 */
public class TsFullInteractionDialogLife extends TsFullInteractionDialog implements LifecycleEventObserver {

    public TsFullInteractionDialogLife(Activity activity, View adContentView) {
        super(activity, adContentView);
        // An Activity that is not a LifecycleOwner is not observed.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // The observer is removed first, so the destroyed owner keeps no reference to this dialog.
        owner.getLifecycle().removeObserver(this);
        if (isShowing()) {
            dismiss();
        }
    }
}
