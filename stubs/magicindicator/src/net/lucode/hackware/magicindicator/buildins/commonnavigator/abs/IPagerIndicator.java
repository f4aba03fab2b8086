// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the current tab of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** the bounds of each title, in the navigator's title row */
    void onPositionDataProvide(List<Rect> titleBounds);
}
