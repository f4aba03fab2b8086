/*
 * Reports app bar edge states to a callback when the given view is a CoordinatorLayout. In that
 * case it first turns off nested scrolling on the host's scroll layout, then adds an offset
 * listener to each AppBarLayout child. Other views are ignored, and any error is printed and
 * swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorScrollHelper {
    public static void attachAppBarListener(View view, ScrollHost v, OffsetCallback call) {
        try {
            if (view instanceof CoordinatorLayout) {
                v.getScrollLayout().setEnableNestedScroll(false);
                ViewGroup groupView = (ViewGroup) view;
                int childCount = groupView.getChildCount();
                // Children are scanned from last to first, and every AppBarLayout found gets its
                // own listener, not only the first.
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = groupView.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // The first flag means fully expanded (offset 0) and the second
                                // fully collapsed; with a scroll range of 300, an offset of -300
                                // gives 300 + -300 = 0, which reports collapsed.
                                call.onEdgeChanged(verticalOffset >= 0, (appBarLayout.getTotalScrollRange() + verticalOffset) <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
