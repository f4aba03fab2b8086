/*
 * Implements the forty-five-day service that the router resolves by its path, giving callers a
 * day-list view, a top weather view and a way to open the full screen. createDaysView keeps one
 * day-list view per caller key in viewCache: a cache hit refreshes and returns that same instance,
 * while a miss builds a new view, caches it and registers a listener that keeps the cache in step
 * with the view's attach and detach. The other two methods build a fresh view or start the
 * activity on every call and share no state.
 */
package com.module.fortyfivedays.delegate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.D45WeatherX
import com.module.fortyfivedays.mvp.ui.activity.LyFortyFiveDaysActivity
import com.module.fortyfivedays.widget.LyFortyFiveDaysItemView
import com.module.fortyfivedays.widget.LyFortyFiveDaysItemViewNew
import com.service.fortyfive.FortyFiveDaysService
import unnamed.TopWeatherBean

@Route(path = "/fortyFiveDays/service")
class LyServiceDelegate : FortyFiveDaysService {
    override fun init(context: Context?) {
    }

    /**
     * Keyed by the caller's hashCode string. An entry is dropped when its view is detached from
     * the window of a destroyed screen, and put back when the view is attached again.
     */
    val viewCache = HashMap<String, LyFortyFiveDaysItemViewNew>()

    override fun createDaysView(
        context: Context,
        hashCode: String,
        data: MutableList<D45WeatherX>
    ): ViewGroup {
        // On a hit the caller gets back the instance it had before, with the new data pushed in,
        // rather than a new view.
        var lyFortyFiveDaysItemViewNew = viewCache.get(hashCode)
        if (lyFortyFiveDaysItemViewNew != null) {
            lyFortyFiveDaysItemViewNew?.refreshData(data)
        } else {
            lyFortyFiveDaysItemViewNew = LyFortyFiveDaysItemViewNew(context, data)
            val view = lyFortyFiveDaysItemViewNew
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Re-adding on attach restores an entry that an earlier detach removed.
                    viewCache.put(hashCode, view)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    var owner = v.context
                    // Unwraps the context chain until it reaches an Activity or a context that is
                    // not a ContextWrapper.
                    while (owner is ContextWrapper && owner !is Activity) owner = owner.baseContext
                    // `!= false` is true both when no Activity was found (null) and when it is
                    // destroyed. The identity check stops an old view's detach from evicting a
                    // newer view cached under the same key.
                    if ((owner as? Activity)?.isDestroyed != false && viewCache.get(hashCode) === view) {
                        viewCache.remove(hashCode)
                    }
                }
            })
            // Caching at creation, not only on attach, lets a second call before attachment reuse
            // this view.
            viewCache.put(hashCode, view)
        }
        return lyFortyFiveDaysItemViewNew
    }

    override fun createTopWeatherView(context: Context,
                                      topWeatherBean: TopWeatherBean,
                                      videoAdPosition: String, interactionAdPosition: String,
                                      source: String): ViewGroup {
        return LyFortyFiveDaysItemView(context, topWeatherBean, videoAdPosition, interactionAdPosition, source)
    }

    override fun openFortyFiveDays(context: Context, source: String) {
        val intent = Intent(context, LyFortyFiveDaysActivity::class.java)
        // The activity reads the caller's source under the "source" extra key.
        intent.putExtra("source", source)
        context.startActivity(intent)
    }
}
