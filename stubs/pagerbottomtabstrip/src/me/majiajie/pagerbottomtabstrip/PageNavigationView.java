// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the bottom tab bar view; newBuilder() adds the tabs and build() gives the controller of bar and tabs.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;
import unnamed.TabStripDelegate;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomBuilder newBuilder() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public TabStripDelegate build() {
            CustomItemLayout layout = new CustomItemLayout(getContext());
            for (BaseTabItem item : items) {
                layout.addItem(layout.getItemCount(), item);
            }
            removeAllViews();
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new TabStripDelegate(new BarController(layout), layout);
        }
    }

    /** Slides the bar out of sight below and back; with a ViewPager, page and tab follow each other. */
    private class BarController implements BottomLayoutController {
        private final ItemController items;

        BarController(ItemController items) {
            this.items = items;
        }

        @Override
        public void hideBottomLayout() {
            animate().translationY(getHeight()).setDuration(300).start();
        }

        @Override
        public void setupWithViewPager(ViewPager viewPager) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    items.setSelect(position, false);
                }
            });
            items.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
                @Override
                public void onSelected(int index, int old) {
                    viewPager.setCurrentItem(index, false);
                }
            });
        }

        @Override
        public void showBottomLayout() {
            animate().translationY(0).setDuration(300).start();
        }
    }
}
