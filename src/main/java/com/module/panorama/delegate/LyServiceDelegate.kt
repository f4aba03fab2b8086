/*
 * Implements the panorama service registered under an ARouter route by opening the recommendation
 * activity, showing the feedback dialog and building recommendation lists. createPanoramaList
 * creates a grid RecyclerView for each hashCode key and caches it in recyclerViews. It fills the
 * adapter when getRecommendInfo calls back. When the context is a lifecycle owner, the list is
 * dropped from the cache once that owner is destroyed.
 */
package com.module.panorama.delegate

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.module.panorama.adapter.LyScenicRecommendAdapter
import com.module.panorama.api.getRecommendInfo
import com.module.panorama.ui.LyScenicRecommendActivity
import com.module.panorama.widget.dialog.LyPanoramaFeedbackDialog
import com.service.enums.Feedback
import com.service.panorama.PanoramaService
import com.service.panorama.pojo.BaiduPoiPojo

import unnamed.DialogListener
import unnamed.Logger
import unnamed.PoiListCallback

@Route(path = "/panorama/service")
class LyServiceDelegate : PanoramaService  {

    /**
     * Lists are cached by hashCode key, so repeated calls return the same view; an activity's
     * list leaves the cache when that activity is destroyed.
     */
    var recyclerViews: HashMap<String, RecyclerView> = HashMap()

    override fun getPanoramaFragment(hashCode: String): Fragment? {
        return null
    }

    override fun preloadPanorama(applictionContext: Context) {

    }

    /**
     * A list is bound to the context passed on the first call for its key. Later calls with the
     * same key return that list unchanged, even when they pass a different context.
     */
    override fun createPanoramaList(hashCode: String, context: Context): RecyclerView {
        // One list per hashCode, created and filled on first request
        var recyclerView = recyclerViews[hashCode]
        if (recyclerView == null) {
            recyclerView = RecyclerView(context)
            recyclerViews[hashCode] = recyclerView
            // Captured as a non-null val so the observer can compare by identity. On destroy it
            // evicts only this instance, never a newer list stored later under the same key.
            val created: RecyclerView = recyclerView
            // A context that is not a lifecycle owner registers no observer, so its list stays
            // cached for as long as this delegate lives.
            if (context is LifecycleOwner) {
                context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && recyclerViews[hashCode] === created) {
                        recyclerViews.remove(hashCode)
                    }
                })
            }
            recyclerView.setupGridLayoutManager(2, 1)
            val layoutAdapter = LyScenicRecommendAdapter("添加城市3D景点")
            recyclerView.adapter = layoutAdapter
            // Data arrives only through this callback. Until it does, and after fail, the adapter
            // keeps whatever contents it was given at construction.
            getRecommendInfo(object : PoiListCallback {
                override fun onDataLoaded(dataList: List<BaiduPoiPojo>) {
                    layoutAdapter.setNewData(dataList)
                }

                override fun fail() {
                }
            }, 1, 1, Int.MAX_VALUE)
        }
        return recyclerView
    }

    override fun openPanorama(context: Context) {
        context.startActivity( Intent(context, LyScenicRecommendActivity::class.java))
    }


    override fun openPoiPanorama(context: Context, baiduPoiPojo: BaiduPoiPojo, source: String?, from: Int) {

    }

    override fun showFeedbackDialog(
        context: ComponentActivity,
        feedback: Feedback,
        dialogListener: DialogListener?
    ) {
        LyPanoramaFeedbackDialog(context, feedback, dialogListener).show()
    }

    override fun init(context: Context?) {
        Logger.log("")
    }
}
