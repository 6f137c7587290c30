/*
 * Callbacks for a pager's scroll state changes, page selections and scroll progress.
 */
package app.pager.compat;

public interface PageChangeListener {

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(float positionOffset, int position, int positionOffsetPixels);
}
