/*
 * A horizontally scrolling strip of hourly weather cards with sunrise and sunset labels. bindData
 * takes the hour list and hides the view when the list is null or empty. Otherwise it fires the
 * callback's show statistic and hands off to bindHours, which finds the "现在" (now) entry, builds a
 * fresh layout manager and Hour24Adapter, and registers a listener that fires the slide statistic
 * whenever scrolling stops. The adapter dims hours before currentIndex, highlights the now entry
 * and labels each card with an hour range from formatHourLabel. setVideoStyle must be called
 * before bindData, because the adapter picks its layout when it is created.
 */
package com.dallelor.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.widget.recyclerview.TsRecyclerViewAtViewPager2;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.entitys.LySunRiseSet;
import com.dallelor.weather.main.bean.LyHours72Bean;
import com.dallelor.weather.widget.LyFontTextView;

import java.util.List;

import unnamed.DateHelper;
import unnamed.FontConfig;
import unnamed.Hour24Callback;
import unnamed.HourStatistic;
import unnamed.ScreenUtils;
import unnamed.TimeUtils2;

public class LyHour24ItemView extends LyBaseItemView{
    public final float maxScale = 1.0f;
    public final float minScale = 0.7f;
    public final float startScale = 0.5f;
    public final float endScale = 0.5f;
    @BindView(9341)
    public TsRecyclerViewAtViewPager2 mItemRecyclerView;
    //根布局
    @BindView(9342)
    public LinearLayout rootView;
    //日出
    @BindView(9343)
    public LyFontTextView sunriseTv;
    //日落
    @BindView(9344)
    public LyFontTextView sunsetTv;
    @BindView(8995)
    public FrameLayout flTextlineAd;

    /**
     * Replaced on every bindHours call; until the first bind, getLastVisibleItemPosition returns
     * 0.
     */
    public LinearLayoutManager layoutManager = null;
    public Hour24Adapter adapter = null;
    public Hour24Callback callback;
    /**
     * Read only when an Hour24Adapter is built, so changing it after bindData has no effect until
     * the next bind.
     */
    public boolean videoStyle = false;
    public LyHour24ItemView(Context context) {
        super(context);
    }

    public LyHour24ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ly_item_home_24hour_view;
    }

    @Override
    public <T> void bindData(T data) {
        // Unchecked cast: callers must pass a List of HoursEntity or null, and anything else
        // throws ClassCastException here.
        List<LyHours72Bean.HoursEntity> hoursEntities = (List<LyHours72Bean.HoursEntity>) data;
            if(hoursEntities != null && !hoursEntities.isEmpty())
            {
                setVisibility(VISIBLE);
                if(callback!=null)
                {
                    callback.showStatistic();
                }
                // Resets the root to match_parent width and wrap_content height, as RelativeLayout
                // params, on every non-empty bind.
                ViewGroup.LayoutParams params = createListLayoutParams(rootView);
                rootView.setLayoutParams(params);
                //初始化数据
                bindHours(hoursEntities);
            }
            else
            {
                // GONE for null or empty input, so the strip takes no space.
                setVisibility(GONE);
            }

    }

    /**
     * Builds an "HH-HH时" label from a two-character start hour, using the following hour as the
     * end and wrapping 24 to 0. If toInt gives 8 for "08", hour is 9 and the result is "08-09时".
     * "09" gives 10, which must not get an extra zero, so the result is "09-10时". "23" gives 24,
     * which wraps to 0, so the result is "23-00时". "15" gives "15-16时".
     */
    public String formatHourLabel(String time) {
        int hour = TimeUtils2.toInt(time)+1;
        if(hour>=24)
        {
            hour = 0;
        }
        // A leading zero means the start is 00 to 09, so the end hour is padded to two digits
        // except when it is 10.
        if(time.startsWith("0"))
        {
            if(hour==10)
            {
                return time+"-"+hour+"时";
            }
            return time+"-"+"0"+hour+"时";
        }
        else
        {
            // A wrapped end hour of 0 is written as "00".
            if(hour==0)
            {
                return time+"-00时";
            }
            return time+"-"+hour+"时";
        }
    }
    public final void bindHours(List<LyHours72Bean.HoursEntity> hoursEntities)
    {
        if(hoursEntities == null || hoursEntities.isEmpty())
        {
            return;
        }
        // If no entry's time is "现在", currentIndex keeps its previous value, which is 0 before any
        // bind.
        for (LyHours72Bean.HoursEntity hour:
                hoursEntities) {
            if("现在".equals(hour.time))
            {
                currentIndex = hoursEntities.indexOf(hour);
            }
        }
        // A new manager and adapter are built on every bind, so the adapter picks up the current
        // videoStyle and font setting each time.
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        // Lets five items be laid out ahead when this list sits inside another scrolling list,
        // slightly more than the 4.5 cards visible at once.
        layoutManager.setInitialPrefetchItemCount(5);
        mItemRecyclerView.setLayoutManager(layoutManager);
        adapter = new Hour24Adapter(hoursEntities);
        mItemRecyclerView.setAdapter(adapter);
        // Clearing first stops repeated binds from stacking listeners, which would fire the slide
        // statistic several times per stop.
        mItemRecyclerView.clearOnScrollListeners();
        mItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is SCROLL_STATE_IDLE, so the statistic fires once each time a drag or fling
                // comes to rest.
                if(newState == 0)
                {
                    //滑动停止
                    if(callback!=null) {
                        callback.slidStatistic();
                    }
                }
            }
        });
    }

    public int getLastVisibleItemPosition() {
        if(layoutManager!=null)
        {
            return layoutManager.findLastVisibleItemPosition();
        }
        return 0;
    }
    /**
     * Returns the time label of the last visible card, or "" before any bind or when no holder is
     * laid out for that position.
     */
    public String getTimeDesc()
    {
        if(adapter!=null)
        {
            int lastVisibleItemPosition = getLastVisibleItemPosition();
            BaseViewHolder v = (BaseViewHolder) mItemRecyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition);
            if(v!=null)
            {
                TextView tvTime = v.getView(R.id.item_hours_time);
                if(tvTime!=null)
                {
                    return tvTime.getText().toString();
                }
            }
        }
        return "";

    }
    /**
     * Adapter position of the "现在" entry; convert draws every card before it at half opacity.
     */
    public int currentIndex = 0;

    public class Hour24Adapter extends BaseQuickAdapter<LyHours72Bean.HoursEntity, BaseViewHolder> {
        public int itemWidth;
        public final boolean bigFontEnabled;

        public Hour24Adapter(@Nullable List<LyHours72Bean.HoursEntity> data) {
            // The card layout is fixed here from videoStyle, at construction time.
            super(videoStyle?R.layout.ly_video_hour24_view:R.layout.ly_item_home_hour24_view, data);
            // Read once per adapter, so a change in the big-font setting shows only after the next
            // bindHours.
            bigFontEnabled = FontConfig.FontConfigHolder.getInstance().isBigFontEnabled();
            int paddingLeft = (int) LyHour24ItemView.this.getContext().getResources().getDimension(R.dimen.dimen_10dp);
            int paddingRight = (int) LyHour24ItemView.this.getContext().getResources().getDimension(R.dimen.dimen_10dp);
            // Card width is the screen width minus two 10dp paddings, divided by 4.5, so four and
            // a half cards fit on screen. For example, a 1080px screen with 30px paddings gives
            // (1080 - 60) / 4.5 = 226.67, which the cast truncates to 226px.
            itemWidth = (int) ((ScreenUtils.getScreenWidthSafe(LyMainApp.getContext()) - paddingLeft - paddingRight) / 4.5f);
        }


        /**
         * Applies fixed dp sizes only when big font is on; otherwise the layout's own text sizes
         * stay.
         */
        public final void initBigFont(BaseViewHolder holder) {
            if(bigFontEnabled) {
                TextView tvTime = holder.getView(R.id.item_hours_time);
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16F);
                TextView tvWeaDesc = holder.getView(R.id.item_hours_desc);
                tvWeaDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20F);
                TextView tvTempe = holder.getView(R.id.item_hours_tempe);
                tvTempe.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22F);
                TextView tvWindD = holder.getView(R.id.item_hours_wind_direction);
                tvWindD.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16F);
                TextView tvWindL = holder.getView(R.id.item_hours_wind_level);
                tvWindL.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16F);
            }
        }

        @Override
        public void convert(BaseViewHolder holder, LyHours72Bean.HoursEntity item) {
            // Every recycled card is forced to the computed width.
            holder.itemView.getLayoutParams().width = itemWidth;
            int position = holder.getAdapterPosition();
            // Past hours before the now entry are drawn at half opacity. Both branches set alpha
            // because holders are recycled and would otherwise keep a stale value.
            if (position< currentIndex) {
                holder.itemView.findViewById(R.id.item_content).setAlpha(0.5f);
            } else {
                holder.itemView.findViewById(R.id.item_content).setAlpha(1.0f);
            }
            holder.setText(R.id.item_hours_wind_direction, item.getWindSpeedDirect());
            holder.setText(R.id.item_hours_wind_level, item.getWindSpeed());
            initBigFont(holder);
            String time = "-时";
            // A time that is empty or shorter than two characters gives no hour, so the card shows
            // "-时".
            if(TextUtils.isEmpty(item.time)||item.time.length()<2)
            {
                holder.setText(R.id.item_hours_time, "-时");
                time = "-时";
            }
            else
            {
                if("现在".equals(item.time))
                {
                    // For the now entry, the hour comes from the entry's date as formatted by
                    // DateHelper, taking its first two characters.
                    String curHourStr = DateHelper.format(DateHelper.parse(item.date));
                    time = formatHourLabel(curHourStr.substring(0,2));
                    holder.setText(R.id.item_hours_time,formatHourLabel(curHourStr.substring(0,2)));
                }
                else {
                    time = formatHourLabel(item.time.substring(0,2));
                    holder.setText(R.id.item_hours_time, formatHourLabel(item.time.substring(0,2)));
                }
            }
            //当前时间为选中
            if("现在".equals(item.time))
            {
                // The background is set in both branches because recycled holders would otherwise
                // keep the highlight.
                holder.setBackgroundRes(R.id.item_hours_rootview,R.drawable.ly_bg_comm_item_selected_corner10);
            }
            else
            {
                holder.setBackgroundRes(R.id.item_hours_rootview,R.drawable.ts_transparent_color);
            }
            // Glide.with on a finishing or destroyed Activity throws, so the icon load is skipped
            // in that case; other contexts load the icon directly.
            if(mContext instanceof Activity)
            {
                Activity activity = (Activity) mContext;
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    Glide.with(mContext).load(item.getSkyconDrawable()).into((ImageView) holder.getView(R.id.item_hours_icon));
                }
            }
            else
            {
                Glide.with(mContext).load(item.getSkyconDrawable()).into((ImageView) holder.getView(R.id.item_hours_icon));
            }
            holder.setText(R.id.item_hours_desc, item.getSkyConDesc());
            holder.setText(R.id.item_hours_tempe, item.getTemperValue()+"°");
            // time is reassigned above, so the anonymous listener needs this final copy.
            final String clickLabel = time;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Reports the current page id, the card's hour label and "1" for each card
                    // tap.
                    LyStatisticHelper.hour24Click(LyPageId.Companion.getInstance().getPageId(),clickLabel,"1");
                    if (holder != null) {
                        holder.getAdapterPosition();
                    }
                }
            });
            LyPageId.getInstance().getPageId();
            try {
                TextView tvTime = holder.getView(R.id.item_hours_time);
                if (tvTime != null) {
                    tvTime.getText().toString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Builds new RelativeLayout params with match_parent width and wrap_content height.
     */
    public ViewGroup.LayoutParams createListLayoutParams(ViewGroup listView) {
        ViewGroup.LayoutParams layoutParams;

            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                relativeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                relativeLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            float marginTop = context.getResources().getDimension(R.dimen.zx_common_margin_8dp);
            layoutParams = relativeLayoutParams;

        return layoutParams;
    }

    public void setVideoStyle(boolean videoStyle) {
        this.videoStyle = videoStyle;
    }

    /**
     * With a non-null sunInfo, shows both labels with its sunrise and sunset text; with a null
     * sunInfo, hides both.
     */
    public void bindSunInfo(LySunRiseSet sunInfo) {
        if (sunriseTv == null || sunInfo == null) {
            sunriseTv.setVisibility(View.GONE);
            sunsetTv.setVisibility(View.GONE);
            return;
        }
        sunriseTv.setVisibility(View.VISIBLE);
        sunsetTv.setVisibility(View.VISIBLE);
        sunriseTv.setText(sunInfo.getSunrise());
        sunsetTv.setText(sunInfo.getSunset());
    }
    /**
     * Creates the HourStatistic lazily; later calls keep the same instance.
     */
    public void initStatistic()
    {
        if(statisticHelper == null)
        {
            statisticHelper = new HourStatistic();
        }
    }


    /**
     * May be null; every use of callback in this view checks for null first.
     */
    public void setHour24Callback(Hour24Callback hour24Callback)
    {
        this.callback = hour24Callback;
    }
    public HourStatistic statisticHelper;
}
