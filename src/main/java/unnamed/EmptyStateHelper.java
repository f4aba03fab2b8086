/*
 * Switches a status view between empty, error, loading and hidden, and wires its retry buttons to
 * a caller's listener. bindStatusView installs both retry handlers and shows the error view at
 * once when no usable network is found. The update and set methods then pick a state, and each
 * hides the view entirely when its condition is false. One shared instance comes from getInstance,
 * though the public constructor still allows more.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.empty.TsStatusView;

import java.util.List;

/**
 * @ClassName EmptyStateHelper
 * @Description 加载页
 */
public class EmptyStateHelper {
    public EmptyStateHelper() {}

    /**
     * INSTANCE is created when Holder is first loaded, on the first getInstance call, and class
     * initialisation ensures it is built only once.
     */
    public static class Holder {
        public static final EmptyStateHelper INSTANCE = new EmptyStateHelper();

        public static EmptyStateHelper getInstance() {
            return INSTANCE;
        }
    }

    public static EmptyStateHelper getInstance() {
        return Holder.getInstance();
    }

    /**
     * Both retry lambdas capture the listener, so it is kept as long as the view holds the config;
     * a null listener is allowed and makes retries do nothing.
     */
    public void bindStatusView(Context context, TsStatusView mEmptyStatusView, final StatusRetryListener listener) {
        StatusViewConfig manager =
                new StatusViewConfig.Builder()
                        .setOnEmptyRetryClickListener(
                                view -> onEmptyRetryClick(listener, view))
                        .setOnErrorRetryClickListener(
                                view -> onErrorRetryClick(listener, view))
                        .build();
        mEmptyStatusView.setStatusConfig(manager);
        // Only the offline case is handled here; when a network is available, the view keeps
        // whatever state it already had.
        if (!isNetworkAvailable(context)) {
            mEmptyStatusView.showErrorView();
        }
    }

    /**
     * The click is logged before the fast-click filter, so even filtered clicks are tracked.
     */
    public static void onEmptyRetryClick(StatusRetryListener listener, View view) {
        Tracker.onClick(view);
        // 过滤快速重复点击
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.clickEmptyRetry();
        }
    }

    public static void onErrorRetryClick(StatusRetryListener listener, View view) {
        Tracker.onClick(view);
        // 过滤快速重复点击
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.clickErrorRetry();
        }
    }

    /** 更新空状态 */
    public void updateEmptyState(List<?> data, TsStatusView mEmptyStatusView) {
        // A null list and an empty list both count as empty; for example, size 0 shows the empty
        // view, while size 3 hides it.
        setEmptyVisible(data == null || data.size() == 0, mEmptyStatusView);
    }

    /** 更新无数据的View */
    public void setEmptyVisible(boolean visible, TsStatusView mEmptyStatusView) {
        if (visible) {
            mEmptyStatusView.setVisibility(View.VISIBLE);
            mEmptyStatusView.showEmptyView();
        } else {
            mEmptyStatusView.setVisibility(View.GONE);
        }
    }

    /** 更新network error状态 */
    public void updateErrorState(List<Object> data, TsStatusView mEmptyStatusView) {
        setErrorVisible(data == null || data.size() == 0, mEmptyStatusView);
    }

    /** 更新network error状态 */
    public void setErrorVisible(boolean visible, TsStatusView mEmptyStatusView) {
        if (visible) {
            mEmptyStatusView.setVisibility(View.VISIBLE);
            mEmptyStatusView.showErrorView();
        } else {
            mEmptyStatusView.setVisibility(View.GONE);
        }
    }

    /** 更新加载状态 */
    public void setLoadingVisible(boolean visible, TsStatusView mEmptyStatusView) {
        if (visible) {
            mEmptyStatusView.setVisibility(View.VISIBLE);
            mEmptyStatusView.showLoadingView();
        } else {
            mEmptyStatusView.setVisibility(View.GONE);
            // Only this hide path also stops the loading view; the empty and error setters just
            // set the view to GONE.
            mEmptyStatusView.hideLoadingView();
        }
    }

    /**
     * Returns false for a null context, a failed lookup or no active network; otherwise it reports
     * whether the active network is available.
     */
    public static boolean isNetworkAvailable(Context context) {

        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = null;

        try {
            // An exception here is printed and leaves info null, so the method returns false
            // instead of throwing.
            info = connectivity.getActiveNetworkInfo();

        } catch (Exception e) {

            e.printStackTrace();
        }

        return info != null && info.isAvailable();
    }
}
