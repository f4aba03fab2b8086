/*
 * Places a feed ad's own view in a video-list row; an ad without a view leaves the row empty.
 */
package com.module.weathernews.holders.video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cyberia.sky.R
import com.module.weathernews.adapter.LyVideoNewsAdapter
import com.module.weathernews.bean.LyInfoStreamAd

/** A feed ad between the video news: shows the ad's view when it has one. */
class FxNewsInfoVideoAdHolder(private val context: Activity, itemView: View, private val adapter: LyVideoNewsAdapter) : FxBaseNewsInfoVideoHolder(itemView) {
    private val container: FrameLayout = itemView.findViewById(R.id.news_video_ad_container)!!

    fun setData(ad: LyInfoStreamAd, position: Int) {
        // The container is emptied first so a recycled row never keeps an earlier ad. The view is
        // then detached from any old parent, since a view may have only one.
        container.removeAllViews()
        val adView = ad.adView ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.addView(adView)
    }
}
