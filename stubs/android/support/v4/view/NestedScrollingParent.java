package android.support.v4.view;

/**
 * Stand-in for the support library's NestedScrollingParent, which the served SmartRefreshLayout 2.1.0 still implements
 * (an Android build's Jetifier maps it to androidx). ViewGroup already carries the nested-scrolling methods, so the
 * interface only has to exist for the served class to load.
 */
public interface NestedScrollingParent {
}
