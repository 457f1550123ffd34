/*
 * Callbacks an indicator implements: attach and detach notices, page scroll, selection and
 * scroll-state events, and a data-changed refresh.
 */
package unnamed;

public interface MagicIndicatorHandler {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();

}
