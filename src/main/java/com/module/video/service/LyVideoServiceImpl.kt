/*
 * Implements the VideoService contract, registered under an ARouter path, and gives callers video
 * views, a fragment class and an activity launch. createBannerView overwrites the public
 * bottomView field with each new view it builds. createWeatherView keeps one LyVideoView per
 * hashCode key in videoViews and rebinds that view on later calls. gotoVideoListActivity packs its
 * arguments into Intent extras for LyVideoActivity.
 */
package com.module.video.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.module.video.activity.LyVideoActivity
import com.module.video.fragment.LyVideoFragment
import com.module.video.widget.LyVideoBottomView
import com.module.video.widget.LyVideoView
import com.service.video.VideoService
import com.service.video.bean.BannerBean
import com.service.video.bean.VideoWeatherBean

import unnamed.ResourceCloseable

@Route(path = "/video/service")
class LyVideoServiceImpl : VideoService {

    var bottomView: LyVideoBottomView? = null
    /**
     * Entries are only added here and never removed, so a cached view lives as long as this
     * service instance.
     */
    private val videoViews: HashMap<String, LyVideoView> = HashMap()

    override fun init(context: Context?) {
    }

    override fun createBannerView(context: Context, bannerBean: BannerBean, closeListener: ResourceCloseable): ViewGroup {
        // Each call builds a new bottom view from its own context, bannerBean and closeListener.
        bottomView = LyVideoBottomView(context, null, bannerBean, closeListener)
        return bottomView as LyVideoBottomView
    }

    override fun createWeatherView(context: Context, hashCode: String, videoWeatherBean: VideoWeatherBean): ViewGroup {
        // On a hit the cached view is rebound to the new videoWeatherBean, so two calls with the
        // same hashCode return the same instance. On a miss a fresh view is built and stored.
        var entry = videoViews[hashCode]
        if(entry != null){
            entry?.bind(videoWeatherBean)
        } else {
            entry = LyVideoView(context, null, videoWeatherBean)
            videoViews[hashCode] = entry
        }
        return entry
    }

    override fun gotoVideoListActivity(context: Context, publishDate: String?, id: String?, autoPlay: Boolean) {
        // Any failure, such as a launch error, is only printed, so the caller gets no signal that
        // the activity did not start.
        try {
            val bundle = Bundle()
            bundle.putString("Key_Video_PublishDate", publishDate)
            bundle.putString("Key_Video_Id", id)
            bundle.putBoolean("Key_Video_AutoPlay", autoPlay)
            val intent = Intent(context, LyVideoActivity::class.java)
            intent.putExtras(bundle)
            // NEW_TASK lets the launch work when context is not an Activity; starting an activity
            // from a non-Activity context without this flag throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getVideoFragmentClass(context: Context): Class<Fragment> {
        // The unchecked cast widens LyVideoFragment's class to Class<Fragment> to match the
        // interface signature, and context is not used.
        return LyVideoFragment::class.java as Class<Fragment>
    }

    override fun getFragment(): Fragment? {
        // Returns null in every case, so this call never provides a fragment instance.
        return null
    }

}
