/*
 * Six abstract callbacks for page scroll, selection, click and tab events; implementers must
 * supply all of them.
 */
package unnamed;

public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPageClicked();

    void onTabReselected();

    void onTabUnselected();
}
