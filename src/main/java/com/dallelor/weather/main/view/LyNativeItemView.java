/*
 * A promotional tile whose image and title come from LyDeployData. bindData hides the whole tile
 * when the data is null or has no icon URL. Otherwise it loads the icon with Glide (cross-faded,
 * center-cropped, 3dp rounded corners and a fallback color on error), shows the tile and sets the
 * title when one is given.
 */
package com.dallelor.weather.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.cyberia.sky.R;
import com.dallelor.weather.business.home.bean.LyDeployData;

import unnamed.ScreenUtils;

public class LyNativeItemView extends LyBaseItemView {
    //图片，根据数据动态设值
    @BindView(9405)
    public ImageView ivHomeMidDeploy;
    //标题文字，随数据动态变换
    @BindView(12425)
    public TextView tvHomeMidDeployTitle;
    @BindView(12424)
    public TextView tvHomeMidDeployHint;
    @BindView(11282)
    public RelativeLayout rlHomeMidDeployHintLayout;
    @BindView(8726)
    public ConstraintLayout clHomeMidDeployRoot;
    /**
     * Assigned after the base constructor has already inflated and bound the layout, so it does
     * not exist during that step; it is first used in bindData.
     */
    public final RequestOptions requestOptions;
    public LyNativeItemView(Context context, AttributeSet attrs) {
        // This is the only constructor, so the view can only be created from XML or with an
        // attribute set.
        super(context, attrs);
        requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dipToPx(context, 3f)))
                .error(R.color.returncolor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ly_home_mid_deploy_layout;
    }
    @Override
    public <T> void bindData(T data) {

        // Unchecked cast: anything other than LyDeployData or null throws ClassCastException here.
        LyDeployData deployData = (LyDeployData) data;
        if(deployData==null)
        {
            clHomeMidDeployRoot.setVisibility(View.GONE);
            return;
        }
        if(!TextUtils.isEmpty(deployData.getIconUrl())&&ivHomeMidDeploy!=null)
        {
            Glide.with(ivHomeMidDeploy.getContext()).load(deployData.getIconUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(requestOptions)
                    .into(ivHomeMidDeploy);
            clHomeMidDeployRoot.setVisibility(View.VISIBLE);
            // A tap is only reported to Tracker; nothing else happens.
            clHomeMidDeployRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                }
            });
            // An empty title leaves the previous text in place, so a reused tile can keep an older
            // title.
            if(!TextUtils.isEmpty(deployData.getTitle()))
            {
                tvHomeMidDeployTitle.setText(deployData.getTitle());
            }
        }
        else
        {
            // Without an icon URL the whole tile is hidden, even when a title is present.
            clHomeMidDeployRoot.setVisibility(View.GONE);
        }
    }
}
