// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): hears only a tab being selected.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
