/*
 * setViewPager is the entry point. It unhooks any previous pager, rebuilds one TextView tab per
 * page using that page's title, hooks pageListener, and selects the pager's current item. After
 * that, a tab click sets the pager's item, the pager calls onPageSelected, and select marks the
 * matching tab and scrolls it to the middle.
 */
package com.comm.common_sdk.widget.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A scrolling row of tabs, one per page title of a ViewPager; a tab click shows its page and the current page's tab is selected. */
public class TsSmartTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Kept as a field so that the same instance can later be removed from the pager it was added
     * to.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TsSmartTabLayout(Context context) {
        this(context, null);
    }

    public TsSmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks the old pager first so that its page changes no longer move the selection here.
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        // Tabs are rebuilt from scratch. A null pager, or a pager without an adapter, leaves the
        // strip empty and hooks no listener.
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        // 12 dp of side padding, for example 36 px at density 3.
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        // Titles are read once here, so later adapter changes show only after another setViewPager
        // call.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageListener);
        // Marks the current page's tab, since onPageSelected fires only on later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = getTabAt(position);
        // Centres the tab in the view. For example, a tab at left 900 and 200 wide, in a view 1000
        // wide, scrolls to 900 - 400 = 500, which puts the tab's centre (1000) at the view's
        // middle.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    /** The tab view at position. */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }
}
