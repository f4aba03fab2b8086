// Stand-in for the support library's NestedScrollingParent, which the served SmartRefreshLayout 2.0.5 (a support-library build) names as its interface; the layout implements its methods itself.
package android.support.v4.view;

public interface NestedScrollingParent {
}
