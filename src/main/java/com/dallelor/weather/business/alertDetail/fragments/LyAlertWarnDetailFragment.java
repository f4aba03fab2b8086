/*
 * Shows the detail of one weather warning handed over through the fragment arguments. newInstance
 * stores the entity in a Bundle, onCreate reads it back, onCreateView inflates the layout and
 * binds the views through ButterKnife, and onViewCreated wires the scroll shadow before filling
 * the views. An overdue warning shows only an icon and its title; otherwise the title,
 * description, source, publish date, a guide list and a grade list are filled. Each list is copied
 * into a final backing list shared with its adapter. The lifecycle and visibility callbacks
 * forward to Tracker before calling the superclass.
 */
package com.dallelor.weather.business.alertDetail.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.cyberia.sky.R;
import com.dallelor.weather.business.alertDetail.adapters.LyPreventGradeAdapter;
import com.dallelor.weather.business.alertDetail.adapters.LyPreventGuideAdapter;
import com.dallelor.weather.business.alertDetail.bean.LyPreventGradeBean;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;
import com.dallelor.weather.widget.LyExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateHelper;
import unnamed.ListHelper;
import unnamed.PreventDataHelper;

public class LyAlertWarnDetailFragment extends Fragment {
    /**
     * newInstance stores the entity under this key and onCreate reads it with the same key, so the
     * two must stay in step.
     */
    public static final String WarnWeatherPushEntityKey = "warnWeatherPushEntity";

    /**
     * The binding class fills these fields when ButterKnife.bind runs in onCreateView and nulls
     * them on unbind, so they can be used only between onCreateView and onDestroyView.
     */
    @BindView(10290) public RelativeLayout llAlertWarnDetailLayout;
    @BindView(9380) public ImageView ivAlertWarnIcon;
    @BindView(12356) public TextView tvAlertWarnDetailTitle;
    @BindView(8945) public LyExpandableTextView tvAlertWarnDetailContent;
    @BindView(12355) public TextView tvAlertWarnDetailSource;
    @BindView(12357) public TextView tvAlertWarnReleaseTime;
    @BindView(9039) public RecyclerView guideRecyclerview;
    @BindView(9036) public RecyclerView gradeRecyclerview;
    @BindView(10303) public LinearLayout llGrade;
    @BindView(10304) public LinearLayout llGuide;
    @BindView(10294) public LinearLayout llContent;
    @BindView(10320) public LinearLayout llOverdue;
    @BindView(8216) public ImageView alertWarnOverdueIc;
    @BindView(8217) public TextView alertWarnOverdueTv;
    @BindView(11331) public NestedScrollView  mNestedScrollView;//滚动视图
    @BindView(9286) public ImageView mImageShadow;//阴影

    /**
     * Stays null when the fragment has no arguments; initData then returns without touching any
     * view.
     */
    private LyWarnWeatherPushEntity mWarnWeatherPushEntity;
    private final int maxContentLines = 5;
    /**
     * Set in onCreateView and released in onDestroyView; a new binding is made each time the view
     * is recreated.
     */
    public Unbinder unbinder;

    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place, never
     * replaced, and the adapter sees the new rows after notifyDataSetChanged.
     */
    private final List<String> mPreventGuideList = new ArrayList<>();
    private final LyPreventGuideAdapter mPreventGuideAdapter = new LyPreventGuideAdapter(mPreventGuideList);

    /**
     * Shared with the grade adapter in the same way as the guide list: refilled in place, then
     * notified.
     */
    private final List<LyPreventGradeBean> mGradeList = new ArrayList<>();
    private final LyPreventGradeAdapter mPreventGradeAdapter = new LyPreventGradeAdapter(mGradeList);

    public LyAlertWarnDetailFragment() {
    }

    /**
     * The entity goes in as a Serializable argument, so the fragment can rebuild its state from
     * getArguments when the system recreates it.
     */
    public static LyAlertWarnDetailFragment newInstance(LyWarnWeatherPushEntity warnWeatherPushEntity) {
        LyAlertWarnDetailFragment alertWarnFragment = new LyAlertWarnDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(WarnWeatherPushEntityKey, warnWeatherPushEntity);
        alertWarnFragment.setArguments(args);
        return alertWarnFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 数据
     */
    private void initData() {
        if (mWarnWeatherPushEntity == null) {
            return;
        }
        // Exactly one of the two panels is visible: the content panel for a current warning, the
        // overdue panel otherwise.
        boolean overdue = mWarnWeatherPushEntity.overdue;
        llContent.setVisibility(overdue ? View.GONE : View.VISIBLE);
        llOverdue.setVisibility(overdue ? View.VISIBLE : View.GONE);
        String alertIconUrl = mWarnWeatherPushEntity.getAlertIconUrl();
        if (overdue) {
            // If the icon URL fails to load, Glide shows the unknown-alarm drawable instead.
            Glide.with(getContext()).load(alertIconUrl).error(R.mipmap.ts_unknow_alarm).into(alertWarnOverdueIc);
            alertWarnOverdueTv.setText(mWarnWeatherPushEntity.getTitle());
            // Returning here skips the date, guide and grade setup, so an overdue warning never
            // fills either list.
            return;
        }
        ivAlertWarnIcon.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(alertIconUrl).error(R.mipmap.ts_unknow_alarm).into(ivAlertWarnIcon);
        // Plain string concatenation: type "Rain" and level "Blue" give "RainBlue预警", and a null
        // type or level shows as the text "null".
        tvAlertWarnDetailTitle.setText(mWarnWeatherPushEntity.getType() + mWarnWeatherPushEntity.getLevel() + "预警");
        // The source line is set only when a description exists; with an empty description neither
        // text is set and both keep the layout's defaults.
        if (!TextUtils.isEmpty(mWarnWeatherPushEntity.getDescription())) {
            //显示天气信息内容
            tvAlertWarnDetailContent.setText(mWarnWeatherPushEntity.getDescription());
            //添加信息来源
            if (!TextUtils.isEmpty(mWarnWeatherPushEntity.getSource())) {
                tvAlertWarnDetailSource.setText("(预警信息来源：" + mWarnWeatherPushEntity.getSource() + ")");
            }
        }
        //添加预警发布日期
        String publishDate = mWarnWeatherPushEntity.getPublishDate();
        if (!TextUtils.isEmpty(publishDate)) {
            publishDate = DateHelper.formatDate(publishDate);
        }
        // Emptiness is checked again after formatting, so the release line is cleared rather than
        // showing only "发布" when no date text is left.
        if (!TextUtils.isEmpty(publishDate)) {
            tvAlertWarnReleaseTime.setText(publishDate + "发布");
        } else {
            tvAlertWarnReleaseTime.setText("");
        }
        //初始化对应的防御指导
        guideRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        guideRecyclerview.setAdapter(mPreventGuideAdapter);
        // The backing list is refilled before notifyDataSetChanged, so the adapter redraws with
        // the new guides.
        addPreventGuideList();
        mPreventGuideAdapter.notifyDataSetChanged();

        //对应等级
        gradeRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        gradeRecyclerview.setAdapter(mPreventGradeAdapter);
        List<LyPreventGradeBean> grades = PreventDataHelper.getGrades(mWarnWeatherPushEntity);
        if (ListHelper.isEmpty(grades)) {
            llGrade.setVisibility(View.GONE);
        } else {
            llGrade.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a second initData call from adding the same grades twice.
        mGradeList.clear();
        mGradeList.addAll(grades);
        mPreventGradeAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化滚动视图
     */
    private void initScrollView() {
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is 0 only at the top, so the shadow appears as soon as the content
                // scrolls off the top and hides again on return.
                if (scrollY == 0) {//未滚动
                    mImageShadow.setVisibility(View.GONE);
                } else {//滚动
                    mImageShadow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads mWarnWeatherPushEntity without a null check; it runs only from initData, after the
     * guard, and fills the guide list that initData then notifies.
     */
    private void addPreventGuideList() {
        List<String> guides = PreventDataHelper.getGuides(mWarnWeatherPushEntity.getType(), mWarnWeatherPushEntity.getLevel());
        mPreventGuideList.clear();
        mPreventGuideList.addAll(guides);
        if (ListHelper.isEmpty(mPreventGuideList)) {
            llGuide.setVisibility(View.GONE);
        } else {
            llGuide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, leaving the entity null.
        if (getArguments() != null) {
            mWarnWeatherPushEntity = (LyWarnWeatherPushEntity) getArguments().getSerializable(WarnWeatherPushEntityKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ly_fragment_alert_warn_detail, container, false);
        // Views must be bound here, before onViewCreated runs initScrollView and initData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind twice makes the binding throw.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The scroll listener is attached before the data is filled, and both need the views bound
        // in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        //初始化滚动视图
        initScrollView();
        //初始化数据
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each tracking callback gets the fragment before the superclass handles the change.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

}
