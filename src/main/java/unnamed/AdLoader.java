/*
 * Puts one position's ad into a given container. load builds a request from the activity and
 * position and asks AdManager's app side to load it. The anonymous listener then shows the ad view
 * or empties and hides the container. Every other static entry point ends in load.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 * Loads the ad of a position into a container of a screen or list card (corner, banner, card): the
 * container shows the ad view when one comes and is hidden when there is none or it is closed.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The instance form only forwards the request, while the container forms below are static.
     */
    public void loadAd(OsAdRequestParams params, AdListener listener) {
        AdManager.getInstance().loadAd(params, listener);
    }

    public static void load(Activity activity, ViewGroup container, String position) {
        // Nothing is requested unless there is both an activity and a container.
        if (activity == null || container == null) return;
        OsAdRequestParams params = new OsAdRequestParams().setActivity(activity).setAdPosition(position);
        AdManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> model) {
                View adView = model == null ? null : model.getAdView();
                // A missing view, or a screen already finishing when the ad arrives, hides the
                // container instead.
                if (adView == null || activity.isFinishing()) {
                    hide(container);
                    return;
                }
                // A View may have only one parent, so the view is first taken out of any earlier
                // container; otherwise addView would throw.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Old content is cleared so the container holds only this ad. It is then made
                // visible in case an earlier hide had set it gone.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(OsAdCommModel<?> model, int errorCode, String errorMsg) {
                // Errors and closes both leave the container empty and GONE.
                hide(container);
            }

            @Override
            public void onAdClose(OsAdCommModel<?> model) {
                hide(container);
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> model) {
            }

            // The remaining events need nothing from a container.
            @Override
            public void onAdLoad(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdShow(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdLeave(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdDetail(OsAdCommModel<?> model) {
            }

            @Override
            public void onRouterJump(OsAdCommModel<?> model, String routerPath, String tabName, String extraData) {
            }

            @Override
            public void onAdRewarded(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdStart(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdFinish(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdCancel(OsAdCommModel<?> model) {
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the layout closes up around the container.
     */
    private static void hide(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public static void loadAd(Activity activity, ViewGroup container, String position) {
        load(activity, container, position);
    }

    /**
     * place does not reach the request, so a banner loads like any other container.
     */
    public static void loadBanner(Activity activity, ViewGroup container, String position, String place) {
        load(activity, container, position);
    }

    /** A floating icon of the main screen: its ad goes into the float's container. */
    public static void loadFloat(Activity activity, FloatHelper.FloatHandle handle, String position, String place) {
        // No handle, or a handle whose view is not a ViewGroup, loads nothing.
        if (handle != null && handle.getView() instanceof ViewGroup) {
            load(activity, (ViewGroup) handle.getView(), position);
        }
    }
}
