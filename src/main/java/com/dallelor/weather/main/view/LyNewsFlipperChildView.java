/*
 * Shows one news item, a sign label and a title, and opens it when the row is tapped. Every
 * constructor inflates the same layout through initView; setData fills both text views and
 * installs the click listener, which rewrites the url before passing it and the title to
 * DayDetailNavigator.
 */
package com.dallelor.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.cyberia.sky.R;
import com.dallelor.weather.newz.LyFlipperNewsEntity;

import unnamed.DayDetailNavigator;

public class LyNewsFlipperChildView extends ConstraintLayout {
    private TextView mTextSign;
    private TextView mTextContent;
    private Context mContext;


    private Activity mActivity;
    private int AroutResult;
    private String mPage;

    public LyNewsFlipperChildView(Context context) {
        super(context);
        initView(context);
    }

    public LyNewsFlipperChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LyNewsFlipperChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Used when the view is built in code: the route result, page and activity are stored before
     * the layout is inflated.
     */
    public LyNewsFlipperChildView(Activity activity,int routResult,String page) {
        super(activity);
        this.AroutResult = routResult;
        this.mPage = page;
        this.mActivity = activity;
        initView(activity);
    }

    private void initView(Context context) {
        mContext = context;
        // Attaching to this view makes the inflated children its own, so the two findViewById
        // lookups below must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.ly_layout_middle_news_child_view, this, true);
        mTextSign = (TextView) findViewById(R.id.text_sign);
        mTextContent = (TextView) findViewById(R.id.text_news_content);
    }


    public void setAdClickListener(String content, String sign, String newsUrl) {
        // Replaces any earlier click listener, so a later setData points the row at the new item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                String url = newsUrl;
                // String.replace changes every occurrence, so a url holding news?id=7 opens as
                // newsLatest?id=7; null or empty urls pass through unchanged.
                if (!TextUtils.isEmpty(url) && url.contains("news?")) {
                    url = url.replace("news?", "newsLatest?");
                }
                DayDetailNavigator.open(url, content);
            }
        });
    }



    public void setData(LyFlipperNewsEntity.NewsItem item) {
        // A null item leaves the text and the click listener from the last call in place.
        if (item == null) {
            return;
        }
        mTextSign.setText(item.getSign());
        mTextContent.setText(item.title);
        setAdClickListener(item.title, item.getSign(), item.url);
    }
}
