// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the bar as a whole: hide, show, follow a ViewPager.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

public interface BottomLayoutController {
    void hideBottomLayout();

    void setupWithViewPager(ViewPager viewPager);

    void showBottomLayout();
}
