/*
 * Concrete binding for the voice main layout. Construction maps the two views, clears their tags,
 * creates one click callback and marks a full rebind; executeBindings then attaches that callback
 * to the button. The callback reads mVoicePlayActivity at click time and calls its onButtonClick.
 * Because of that, changing the activity variable needs no listener rebind.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.mvp.ui.activity.LyVoicePlayActivity;

import com.module.voicebroadcast.BR;
import com.module.voicebroadcast.generated.callback.OnClickListener;

public class LyActivityVoiceMainBindingImpl extends LyActivityVoiceMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public LyActivityVoiceMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views mapBindings collects: index 0 is the root LinearLayout and
        // index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LyActivityVoiceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        // Tags used to locate the views are cleared once the references are held.
        this.click.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones initial value with bit 0x2
                // alone, the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the voicePlayActivity id. Any other id returns false and changes
        // nothing.
        if (BR.voicePlayActivity == variableId) {
            setVoicePlayActivity((LyVoicePlayActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoicePlayActivity(@Nullable LyVoicePlayActivity VoicePlayActivity) {
        this.mVoicePlayActivity = VoicePlayActivity;
        synchronized(this) {
            // Bit 0x1 records the new activity, but executeBindings acts only on 0x2, so this
            // rebind sets no listener. The callback picks up the field on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voicePlayActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // marks a fresh dirty state for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.click.setOnClickListener(mCallback11);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // VoicePlayActivity
        LyVoicePlayActivity VoicePlayActivity = mVoicePlayActivity;
        // VoicePlayActivity != null
        boolean VoicePlayActivityJavaLangObjectNull = false;



        // A click before any activity is set does nothing.
        VoicePlayActivityJavaLangObjectNull = (VoicePlayActivity) != (null);
        if (VoicePlayActivityJavaLangObjectNull) {


            VoicePlayActivity.onButtonClick();
        }
    }
}
