// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): hears a tab being selected (with the one before) and the one left.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onUnselected(int index);
}
