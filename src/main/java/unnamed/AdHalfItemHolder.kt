/*
 * Loads an ad into a container view and reloads it when the host lifecycle resumes or an item ad
 * event arrives, while the container is attached to a window. attachToContainer must run before
 * any load, because requestAd reads the lateinit container; requestAd itself stores the context
 * and position that later reloads reuse. A shared timestamp limits requests to one per second, and
 * an on-screen check can block a request. A successful load shows the ad view, and an error or
 * close hides the container.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.event.TsCommItemAdEvent
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer

class AdHalfItemHolder {

  private lateinit var context: Context
  private lateinit var adContainer: TsAdRelativeLayoutContainer
  /**
   * Starts true, so a reload can run before any attach callback arrives; only a detach sets it
   * false.
   */
  private var attached = true
  private var resumed = false
  /**
   * Adding an observer to a lifecycle that is already resumed replays ON_RESUME to it, so the
   * first resume after each attach is ignored instead of causing a reload.
   */
  private var skipFirstResume = true
  /**
   * Set on detach to mark a reload as owed; onItemAdEvent consumes it.
   */
  private var adPending = false
  private var viewStatusListener: ViewStatusListener? = null
  private var lifecycle: Lifecycle? = null
  private var lifecycleObserver: LifecycleEventObserver? = null
  /**
   * Time in milliseconds of the last request that passed the throttle; 0 before any request.
   */
  private var lastRequestTime: Long = 0
  private var adPosition: String? = null
  /**
   * While true the container is GONE, so the on-screen check measures its parent instead.
   */
  private var collapsedOnError = false

  /**
   * With judgeIsVisible false, the ad loads even if the container is off screen.
   */
  @JvmOverloads
  fun loadAd(context: Context, adPosition: String, judgeIsVisible: Boolean = true) {
    adPending = false
    requestAd(context, adPosition, judgeIsVisible)
  }

  fun attachToContainer(
    viewGroup: TsAdRelativeLayoutContainer,
    lifecycle: Lifecycle
  ) {
    adContainer = viewGroup
    // Created once and reused, so each remove and add pair acts on the same instance.
    if (lifecycleObserver == null) {
      lifecycleObserver =
        LifecycleEventObserver { source, event -> onLifecycleEvent(source, event) }
    }
    viewStatusListener = object : ViewStatusListener {
      override fun onAttachToWindow() {
        attached = true
        skipFirstResume = true
        lifecycleObserver ?: return
        // Removing before adding re-registers the observer, so it is brought up to the current
        // state again.
        lifecycle.removeObserver(lifecycleObserver!!)
        lifecycle.addObserver(lifecycleObserver!!)
      }

      override fun onDetachFromWindow() {
        adPending = true
        attached = false
        if (lifecycleObserver != null) {
          lifecycle.removeObserver(lifecycleObserver!!)
        }
      }

      override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
      }

      override fun onWindowVisibilityChanged(visibility: Int) {
      }

      override fun onDispatchTouchEvent(event: MotionEvent) {
      }
    }
    viewGroup.setViewStatusListener(viewStatusListener!!)
  }

  fun onItemAdEvent(adItemEvent: TsCommItemAdEvent) {
    // Example: an item detaches and sets adPending; after it reattaches, the first event with
    // state 0 reloads once and clears the flag, so later events do nothing.
    if (adItemEvent.state == 0 && adPending && attached) {
      adPending = false
      Log.w("dkkk", "定时器：执行广播")
      // A non-null position means requestAd has run, which also set the lateinit context.
      if (adPosition != null) {
        requestAd(context, adPosition!!)
      }
    }
  }

  private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        if (skipFirstResume) {
          skipFirstResume = false
          return
        }
        if (attached && adPosition != null) {
          requestAd(context, adPosition!!)
        }
        resumed = true
      }

      Lifecycle.Event.ON_PAUSE -> {
        Logger.log("dkkk", "AdsHalfItemHolder  on pause")
        resumed = false
      }

      else -> {}
    }
  }

  private fun requestAd(context: Context, adPosition: String, judgeIsVisible: Boolean = true) {
    this.adPosition = adPosition
    this.context = context
    val currentTimeMillis = System.currentTimeMillis()
    // 上次加载广告时间小于该值不加载广告
    if (currentTimeMillis - lastRequestTime <= 1000) {
      Log.w("dkkk", "请求广告时间间隔小于1s")
      return
    }
    // Updated before the visibility and service checks, so a request stopped by them still starts
    // a new one-second window.
    lastRequestTime = currentTimeMillis

    val rect = Rect()
    // False when no part of the container (or its parent, while collapsed after an error) is on screen.
    val visibleTarget = if (collapsedOnError) (adContainer.parent as? View) ?: adContainer else adContainer
    val visible = visibleTarget.getGlobalVisibleRect(rect)
    if (judgeIsVisible && !visible) return

    Log.i("dkkk", "：requestAd：visibility = " + adContainer.visibility)

    Log.w("dkkk", "：请求新广告：$adPosition")

    // The context must be an Activity; the cast throws otherwise.
    val props = OsAdRequestParams()
      .setActivity(context as Activity)
      .setAdPosition(adPosition)
    val osAdLibService = ServiceLocator.getInstance()
      .navigation(
        OsAdLibService::class.java
      )
      ?: return
    osAdLibService.loadAd(props, object : AdListener {
      override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // A result without a view leaves the container unchanged.
        if (model?.adView == null) return
        collapsedOnError = false
        adjustLayoutParams(adContainer)
        adContainer.removeAllViews()
        adContainer.visibility = View.VISIBLE
        adContainer.addView(model.adView)
      }

      override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        // A GONE view reports no visible rectangle, so this flag moves the next on-screen check to
        // the parent.
        collapsedOnError = true
        adContainer.visibility = View.GONE
      }

      override fun onAdExposed(model: OsAdCommModel<*>?) {
      }

      override fun onAdClicked(model: OsAdCommModel<*>?) {
      }

      override fun onAdClose(model: OsAdCommModel<*>?) {
        collapsedOnError = false
        adContainer.visibility = View.GONE
      }
    })
  }

  /**
   * Expects the view to already have layout params; sets width to match parent and height to wrap
   * content.
   */
  fun adjustLayoutParams(viewGroup: ViewGroup) {
    val params = viewGroup.layoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    viewGroup.layoutParams = params
  }
}
