/*
 * Shows a city's monitoring-station list as a non-scrolling nested list and manages the embedded
 * station map. bindData passes the bean to showPosition. showPosition copies the station list,
 * coordinates and flags into fields, and fills mList, the list handed to the adapter, then calls
 * notifyDataSetChanged. The expand toggle rebuilds mList from either the bean's full list or the
 * tempList snapshot. The full-screen map launch and the embedded map fragment both read mList as
 * it stands when they are called. onMapReplace does nothing until a bind has set
 * mHaveQualityValue.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.helper.LyStatisticHelper;
import com.dallelor.weather.business.airquality.adapter.LyAqiPositionAdapter;
import com.dallelor.weather.business.airquality.bean.LyAirQualityPositionBean;
import com.dallelor.weather.business.airquality.bean.LyAqiPositionBean;
import com.dallelor.weather.business.aqimap.LyAqiMapFragment;
import com.dallelor.weather.business.aqimap.mvp.ui.activity.LyAqiMapActivity;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter.LyWeatherDetailTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.CollectionUtils;
import unnamed.ClickGuard;
import unnamed.Logger;

public class LyAirQualityPositionHolder extends TsCommItemHolder<LyAirQualityPositionBean> {
    @BindView(8194)
    public RecyclerView adpositionRecyclerview;
    @BindView(10321)
    public LinearLayout llPosition;
    @BindView(10289)
    public FrameLayout rootView;
    @BindView(8987)
    public FrameLayout mFlExpandLayout;
    @BindView(8989)
    public FrameLayout mFrameMapLayout;
    @BindView(12411)
    public TextView mTvExpandText;
    /**
     * True means the next tap on the toggle takes the expand branch; each bind with stations
     * resets it to true.
     */
    private boolean isExpanding = true;
    public List<LyAqiPositionBean> mAqiPositionBeanList;
    private boolean mIsSameArea; //是否城市相同
    private String aqiCityLatitude;
    private String aqiCityLongitude;
    /**
     * Snapshot of the bound station list, taken in showPosition; the collapse branch refills mList
     * from it.
     */
    private final List<LyAqiPositionBean> tempList = new ArrayList<>();
    /**
     * Final and only ever cleared and refilled, never reassigned; the same instance goes to the
     * adapter, the map activity and the map fragment.
     */
    private final ArrayList<LyAqiPositionBean> mList;
    private final LyAqiPositionAdapter mAqiPositionAdapter;
    /**
     * Controls both the section's visibility and onMapReplace; it is taken from the bean only when
     * the bean's station list is non-empty.
     */
    private boolean mHaveQualityValue = false;

    public LyAirQualityPositionHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        // Binding must run before initRecyclerview, which uses adpositionRecyclerview.
        ButterKnife.bind(this, itemView);
        mList = new ArrayList<>();
        mAqiPositionAdapter = new LyAqiPositionAdapter(mList);
        initRecyclerview(fragment);
    }


    /**
     * isRequest true is used right after expanding: it shows the collapse label with the tuck-up
     * arrow and logs a view-all click. False restores the expand label and arrow and logs a
     * collapse click.
     */
    private void changeState(boolean isRequest) {
        if (isRequest) {
            mTvExpandText.setText(mContext.getResources().getString(com.cyberia.sky.R.string.air_quality_city_list_collapse));
            Drawable nav_up = mContext.getResources().getDrawable(com.cyberia.sky.R.drawable.ly_home_15day_tuckup);
            mTvExpandText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
            LyStatisticHelper.siteClick("查看全部站点", "4");
        } else {
            mTvExpandText.setText(mContext.getResources().getString(com.cyberia.sky.R.string.home_15day_list_expanding));
            Drawable nav_up = mContext.getResources().getDrawable(com.cyberia.sky.R.drawable.ly_home_15day_expand);
            mTvExpandText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
            LyStatisticHelper.siteClick("点击收起", "4");
        }
    }


    private void initRecyclerview(Fragment fragment) {
        // Both directions return false so this nested list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                //返回false表示不能上下滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //返回false表示不能水平滚动
                return false;
            }

        };
        adpositionRecyclerview.setLayoutManager(layoutManager);
        adpositionRecyclerview.setAdapter(mAqiPositionAdapter);
    }

    @OnClick({9384, 8987})
    public void onViewClicked(View view) {
        // Repeated taps inside the ClickGuard window are dropped, so one burst opens one map or
        // flips the toggle once.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == com.cyberia.sky.R.id.iv_aqi_map_fangda) {
            // Passes the currently displayed mList and the coordinates from the last bind; the
            // coordinates are null if no non-empty station list has been bound yet.
            LyAqiMapActivity.launch(mContext, mList, aqiCityLatitude, aqiCityLongitude);
            LyStatisticHelper.siteClick("全屏", "0");
        } else if (id == com.cyberia.sky.R.id.fl_expand_layout) {
            if (mAqiPositionAdapter == null) {
                return;
            }
            if (isExpanding) {//点击展开
                changeState(true);
                isExpanding = false;
                // Clearing before addAll keeps rows from being duplicated when the full list is
                // copied in.
                mList.clear();
                mList.addAll(mAqiPositionBeanList);
            } else {//点击收起
                changeState(false);
                isExpanding = true;
                mList.clear();
                // After restoring from the snapshot, the pack-up string is posted on the default
                // EventBus for any subscriber.
                mList.addAll(tempList);
                EventBus.getDefault().post("air_quality_position_packUp");
            }
            // One full refresh covers either branch, since mList was rebuilt wholesale.
            mAqiPositionAdapter.notifyDataSetChanged();
        }
    }


    private void replaceFragment(String latitude, String longitude) {
        // The child FragmentManager is used only while the host fragment is attached and added;
        // otherwise the call is skipped without effect.
        if (mFragment != null && !mFragment.isDetached() && mFragment.isAdded()) {//Fragment 不为空
            try {
                FragmentManager fm = mFragment.getChildFragmentManager();
                Fragment latestFragment = fm.findFragmentById(com.cyberia.sky.R.id.fl_map_view_layout);
                // A map fragment already in the container is refreshed with mList and the new
                // coordinates instead of being replaced by a second transaction.
                if (latestFragment instanceof LyAqiMapFragment) {
                    ((LyAqiMapFragment) latestFragment).refreshData(mList, latitude, longitude);
                    return;
                }
                Fragment mapFragment = LyAqiMapFragment.newInstance(mList, latitude, longitude);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(com.cyberia.sky.R.id.fl_map_view_layout, mapFragment);
                // On N and above, commitNowAllowingStateLoss runs the replace synchronously; older
                // versions queue it with commitAllowingStateLoss. Both tolerate an already saved
                // instance state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    transaction.commitNowAllowingStateLoss();
                } else {
                    transaction.commitAllowingStateLoss();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void onMapReplace(){
        // No map is created or refreshed until a bind has reported an air-quality value.
        if (!mHaveQualityValue){
            return;
        }
        replaceFragment(aqiCityLatitude, aqiCityLongitude);
    }

    private void showPosition(LyAirQualityPositionBean qualityPositionBean) {
        // A null or empty station list hides the section and leaves every field from the previous
        // bind in place, including coordinates and mHaveQualityValue.
        if (qualityPositionBean.mAqiPositionBeanList == null || qualityPositionBean.mAqiPositionBeanList.isEmpty()) {
            llPosition.setVisibility(View.GONE);
        }else {
            mIsSameArea = qualityPositionBean.isSameArea;
            mAqiPositionBeanList = qualityPositionBean.mAqiPositionBeanList;
            mHaveQualityValue = qualityPositionBean.mHaveQualityValue;
            aqiCityLatitude = qualityPositionBean.aqiCityLatitude;
            aqiCityLongitude = qualityPositionBean.aqiCityLongitude;
            isExpanding = true;
            if (CollectionUtils.isEmpty(mAqiPositionBeanList)){
                llPosition.setVisibility(View.GONE);
            }else {
                mList.clear();
                tempList.clear();
                mFlExpandLayout.setVisibility(View.GONE);
                tempList.addAll(mAqiPositionBeanList);
                mList.addAll(tempList);
                mAqiPositionAdapter.notifyDataSetChanged();
                // Stations alone are not enough: the section is shown only when the bean also
                // carries a quality value.
                if (mHaveQualityValue) {
                    llPosition.setVisibility(View.VISIBLE);
                } else {
                    llPosition.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void bindData(LyAirQualityPositionBean qualityPositionBean,List<Object> payloads) {
        if (qualityPositionBean == null) {
            return;
        }
        Logger.log("ttttttttttttttttttttttttt", "AirQualityPositionHolder");
        // No payloads means a full bind. With payloads, only an AIR_QUALITY_POSITION marker
        // triggers showPosition. Every payload must be an UpdateType or null, or the cast throws
        // ClassCastException.
        if (payloads == null || payloads.isEmpty()) {
            showPosition(qualityPositionBean);
        } else {
            for (int i = 0, s = payloads.size(); i < s; i++) {
                LyWeatherDetailTypeAdapter.UpdateType object = (LyWeatherDetailTypeAdapter.UpdateType) payloads.get(i);
                if (object == null) {
                    continue;
                }
                if (object == LyWeatherDetailTypeAdapter.UpdateType.AIR_QUALITY_POSITION) { //周边站点
                    showPosition(qualityPositionBean);
                    break;
                }
            }
        }
        // The margin and the two exposure events run on every non-null bind, including payload
        // binds that matched no marker.
        setTabBottomMargin(rootView);
        LyStatisticHelper.siteShow("1", "列表");
        LyStatisticHelper.siteShow("0", "地图");
    }

}
