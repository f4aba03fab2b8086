/*
 * Binds the typhoon detail activity's views to its fields and routes clicks on five of them to its
 * onViewClicked method. The two-argument constructor looks up each view by resource id inside
 * source and assigns it to the matching activity field. The one-argument form uses the window's
 * decor view, so it searches the whole window. Clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears every field it set and may run
 * only once, because a second call throws.
 */
package com.dallelor.weather.business.typhoon.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.comm.common_sdk.widget.TsShadowLayout;
import com.cyberia.sky.R;
import com.dallelor.weather.main.view.LyMarqueeTextView;
import com.dallelor.weather.widget.LyFixViewFlipper;
import com.dallelor.weather.widget.LyMinWaterSeekView1;

public class LyTyphoonDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    public LyTyphoonDetailActivity target;

    /**
     * These five hold the clickable views only so that unbind can remove their listeners.
     * refreshView has no matching activity field.
     */
    public View backView;
    public View seekbarStatusView;
    public View plusView;
    public View minusView;
    public View refreshView;

    @UiThread
    public LyTyphoonDetailActivity_ViewBinding(LyTyphoonDetailActivity target) {
        // The decor view holds the window's content, so the layout must already be set on the
        // window or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LyTyphoonDetailActivity_ViewBinding(final LyTyphoonDetailActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException, naming the quoted field, when the
        // id is absent from source, so every id here must exist in the layout. The AsType form
        // also checks the view's class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", LyMarqueeTextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'location'", ImageView.class);
        // For each clickable view the view is found once, cast into the activity field, stored for
        // unbind and then given a listener. The same local variable is reused for the next
        // clickable view.
        View view = Utils.findRequiredView(source, R.id.iv_water_detail_back, "field 'ivAlertWarnDetailBack' and method 'onViewClicked'");
        target.ivAlertWarnDetailBack = Utils.castView(view, R.id.iv_water_detail_back, "field 'ivAlertWarnDetailBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks and then passes the clicked
        // view on, so onViewClicked can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Uses the same find, cast, store and listen steps as the back button.
        view = Utils.findRequiredView(source, R.id.iv_seekbar_status, "field 'ivSeekbarStatus' and method 'onViewClicked'");
        target.ivSeekbarStatus = Utils.castView(view, R.id.iv_seekbar_status, "field 'ivSeekbarStatus'", ImageView.class);
        seekbarStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rlPlay, seekBar and the flipper are bound without listeners.
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.min_water_seek_view, "field 'seekBar'", LyMinWaterSeekView1.class);
        target.mFixViewFlipper = Utils.findRequiredViewAsType(source, R.id.middle_news_flipper, "field 'mFixViewFlipper'", LyFixViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.plus_iv, "field 'mPlusIV' and method 'onViewClicked'");
        target.mPlusIV = Utils.castView(view, R.id.plus_iv, "field 'mPlusIV'", ImageView.class);
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.minus_iv, "field 'mMinusIV' and method 'onViewClicked'");
        target.mMinusIV = Utils.castView(view, R.id.minus_iv, "field 'mMinusIV'", ImageView.class);
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.location_address_tv, "field 'mLocationAddressTv'", TextView.class);
        target.mTyphoonPublishTv = Utils.findRequiredViewAsType(source, R.id.typhoon_publish_tv, "field 'mTyphoonPublishTv'", TextView.class);
        target.mTyphoonLocation = Utils.findRequiredViewAsType(source, R.id.typhoon_location, "field 'mTyphoonLocation'", TextView.class);
        target.mTyphoonStrong = Utils.findRequiredViewAsType(source, R.id.typhoon_strong, "field 'mTyphoonStrong'", TextView.class);
        target.mMostTyphoonLevel = Utils.findRequiredViewAsType(source, R.id.most_typhoon_level, "field 'mMostTyphoonLevel'", TextView.class);
        target.mWindDirection = Utils.findRequiredViewAsType(source, R.id.wind_direction, "field 'mWindDirection'", TextView.class);
        target.mMineLocation = Utils.findRequiredViewAsType(source, R.id.mine_location, "field 'mMineLocation'", TextView.class);
        target.mTyphoonShare = Utils.findRequiredViewAsType(source, R.id.tv_typhoon_share, "field 'mTyphoonShare'", TextView.class);
        target.mSaleWeatherLL = Utils.findRequiredViewAsType(source, R.id.scale_weather, "field 'mSaleWeatherLL'", LinearLayout.class);
        // The declared class must match the layout's widget. news_tips_rl must be a TsShadowLayout
        // and scale_weather a LinearLayout, or the cast throws.
        target.mNewsTipsRl = Utils.findRequiredViewAsType(source, R.id.news_tips_rl, "field 'mNewsTipsRl'", TsShadowLayout.class);
        target.expandImageView = Utils.findRequiredViewAsType(source, R.id.typhoon_expand, "field 'expandImageView'", ImageView.class);
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.typhoon_bottom_view, "field 'bottom_view'", RelativeLayout.class);
        target.no_permission_view = Utils.findRequiredViewAsType(source, R.id.typhoon_no_permission_view, "field 'no_permission_view'", LinearLayout.class);
        // landscape_line and info_view are kept as plain View, so no type check applies to them.
        target.landscape_line = Utils.findRequiredView(source, R.id.landscape_line, "field 'landscape_line'");
        target.info_view = Utils.findRequiredView(source, R.id.typhoon_info_view, "field 'info_view'");
        // iv_refresh is required and clickable but has no activity field, so refreshView is the
        // only reference held to it.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LyTyphoonDetailActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means that even a partly finished unbind counts as
        // done for the guard above.
        this.target = null;

        // Afterwards the activity holds none of the view references this binding set, so activity
        // code run after unbind has to expect null fields.
        target.tvTitle = null;
        target.mapView = null;
        target.location = null;
        target.ivAlertWarnDetailBack = null;
        target.ivSeekbarStatus = null;
        target.rlPlay = null;
        target.seekBar = null;
        target.mFixViewFlipper = null;
        target.mPlusIV = null;
        target.mMinusIV = null;
        target.mLocationAddressTv = null;
        target.mTyphoonPublishTv = null;
        target.mTyphoonLocation = null;
        target.mTyphoonStrong = null;
        target.mMostTyphoonLevel = null;
        target.mWindDirection = null;
        target.mMineLocation = null;
        target.mTyphoonShare = null;
        target.mSaleWeatherLL = null;
        target.mNewsTipsRl = null;
        target.expandImageView = null;
        target.bottom_view = null;
        target.no_permission_view = null;
        target.landscape_line = null;
        target.info_view = null;

        // Each listener is removed before its reference is dropped, since the listener keeps the
        // activity as its click target.
        backView.setOnClickListener(null);
        backView = null;
        seekbarStatusView.setOnClickListener(null);
        seekbarStatusView = null;
        plusView.setOnClickListener(null);
        plusView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
