/*
 * Composite row view: every constructor chains into the three-argument one, which inflates the
 * item layout directly into this LinearLayout, and setIconAndTitle then fills the image and text
 * views of that inflated layout.
 */
package com.module.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.module.video.databinding.LyVideoViewAgOtherItemBinding;

public class LyAgOtherView extends LinearLayout {
    public final Context context;
    public LyVideoViewAgOtherItemBinding binding;

    public LyAgOtherView(Context context) {
        this(context, null);
    }

    public LyAgOtherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyAgOtherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initBinding runs, because inflation reads this context.
        this.context = context;
        initBinding();
    }

    public void setIconAndTitle(int iconResId,String title){
        binding.videoAgItemImg.setImageResource(iconResId);
        binding.videoAgItemContent.setText(title);
    }

    /**
     * Passing this with attachToRoot true makes the inflated views children of this layout, so
     * calling it a second time would add a second copy.
     */
    public final void initBinding(){
        binding = LyVideoViewAgOtherItemBinding.inflate(LayoutInflater.from(context),this, true);
    }
}
