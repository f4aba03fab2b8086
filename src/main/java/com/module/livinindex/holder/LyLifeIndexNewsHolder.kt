/*
 * Embeds a news view from the NewsServerDelegate service in the item's frame and relays that
 * service's results. The view is requested only on the first bind of each holder, and later binds
 * change nothing. A failed load hides the whole root layout. setShowNewsTitle switches between a
 * titled card with a top-corner background and an untitled plain white one.
 */
package com.module.livinindex.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.livinindex.bean.LyLifeDetailNewsBean

import androidx.lifecycle.LifecycleOwner
import com.service.news.NewsServerDelegate
import unnamed.ServiceLocator
import unnamed.LoadDataListener
import unnamed.SingleNewsRequestListener

class LyLifeIndexNewsHolder : TsCommItemHolder<LyLifeDetailNewsBean> {

    var frameLayout : FrameLayout? = null
    var tv_news_title: TextView
    var fragmentManager: FragmentManager

    /**
     * Guards the one-time load; it is set before the request, so a rebind never adds a second news
     * view.
     */
    private var isAdded = false
    var rootLl: LinearLayout
    var requestListener: SingleNewsRequestListener? = null

    /**
     * rootLl and the title view are required by !!. news_fl may be missing, and then the loaded
     * view is not attached.
     */
    constructor(itemView: View, fragmentManager: FragmentManager) : super(itemView) {
        this.fragmentManager = fragmentManager
        frameLayout = itemView.findViewById(R.id.news_fl)
        rootLl = itemView.findViewById<LinearLayout>(R.id.rootLl)!!
        tv_news_title = itemView.findViewById<TextView>(R.id.tv_life_news_title)!!
    }

    fun setShowNewsTitle(isShow: Boolean) {
        if (isShow) {
            tv_news_title.visibility = View.VISIBLE
            rootLl.setBackgroundResource(R.drawable.ts_common_bg_white_top_corner_14)
        } else {
            rootLl.setBackgroundColor(mContext.getResources().getColor(R.color.white))
            tv_news_title.visibility = View.GONE
        }
    }

    fun setSingleNewsRequestListener(listener: SingleNewsRequestListener?) {
        requestListener = listener
    }

    override fun bindData(item: LyLifeDetailNewsBean?, items: MutableList<Any>?) {
        super.bindData(item, items)
        if(!isAdded) {
            isAdded = true
            val fragment = ServiceLocator.getInstance().getService(NewsServerDelegate::class.java)?.loadView(
                mContext,
                "",
                "-1",
                "life_index",
                "hot_information",
                "news_lifedetail_flag",
                (mContext as? LifecycleOwner)?.lifecycle,
                object : LoadDataListener{
                    override fun onLoadFailed() {
                        setViewGone(rootLl)
                    }
                }
            )
            frameLayout?.apply {
                removeAllViews()
                addView(fragment)
            }

            // requestListener is read as each result arrives, so a listener set after the first
            // bind still receives the results for news_lifedetail_flag.
            ServiceLocator.getInstance().getService(NewsServerDelegate::class.java)?.setListener("news_lifedetail_flag") {
                requestListener?.onResult(it)
            }
        }
    }


    fun addFragment() {

    }

}
