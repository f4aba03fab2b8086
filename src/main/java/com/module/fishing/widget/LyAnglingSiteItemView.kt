/*
 * Builds a card for the first fishing farm in an AnglingSiteItemBean. It inflates
 * ly_item_angling_site and prepares the LyExternalView chart. bindData then fills in the farm name
 * and the detail of its first info entry, and passes the whole info list to the chart. The "more"
 * view opens that farm's site page by name through LyAnglingSiteService. Only the (context, tag,
 * data) constructor inflates and binds.
 */
package com.module.fishing.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cyberia.sky.R
import com.module.fishing.service.LyAnglingSiteService
import com.service.angling.bean.AnglingSiteItemBean
import unnamed.ClickGuard

class LyAnglingSiteItemView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        // mContext remains null when the three-argument (context, attrs, defStyleAttr) constructor
        // is called directly, and a click would then pass a null context, which starts nothing.
        this.mContext = context
    }

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, tag: String, data: AnglingSiteItemBean?) : this(context, null) {
        this.mContext = context
        initView(context, data)
    }

    var mContext: Context? = null
    private fun initView(mContext: Context, data: AnglingSiteItemBean?) {
        LayoutInflater.from(mContext).inflate(R.layout.ly_item_angling_site, this, true)
        // The chart is inflated before bindData so that setData below has a chart to fill.
        var externalView: LyExternalView = findViewById(R.id.externalView)!!
        externalView.inflateChart(mContext, null)

        bindData(data)
    }

    private var detailClickListener: (() -> Unit)? = null

    fun setOnDetailClickListener(mListener: () -> Unit) {
        detailClickListener = mListener
    }

    fun bindData(data: AnglingSiteItemBean?) {

        // Each bind replaces the click listener, which captures that call's data.
        findViewById<TextView>(R.id.tvMore)!!.setOnClickListener {
            // A click that ClickGuard.isFastClick flags is ignored.
            if (ClickGuard.isFastClick()) return@setOnClickListener

            data?.fish_farm?.let {
                if (it.isNotEmpty()) {
                    LyAnglingSiteService().openSiteByName(
                        this@LyAnglingSiteItemView.mContext,
                        (it[0] as AnglingSiteItemBean.AnglingSiteBeanItem).name
                    )
                }
            }
        }
        // A null or empty fish_farm list leaves every view as it was last bound.
        data?.fish_farm?.let { list ->
            if (list.isEmpty()) return@let

            (list[0] as AnglingSiteItemBean.AnglingSiteBeanItem).let {
                findViewById<TextView>(R.id.txtRight)!!.text = it.name
                // This is true only when the first item is non-null and its info is non-null and non-empty.
                val showView = list[0]?.let { item ->
                    it.info?.let {
                        return@let it.isNotEmpty()
                    } ?: kotlin.run {
                        return@run false
                    }
                } ?: kotlin.run {
                    return@run false
                }

                if (showView) {
                    // This relies on info holding at least one entry, which showView
                    // checked.
                    val info = it.info!![0] as AnglingSiteItemBean.Info
                    findViewById<TextView>(R.id.txtContext)!!.text = info.detail
                    // An empty detail hides the text view even when an info entry exists.
                    findViewById<TextView>(R.id.txtContext)!!.visibility =
                        if (TextUtils.isEmpty(info.detail)) GONE else VISIBLE
                } else {
                    findViewById<TextView>(R.id.txtContext)!!.visibility = GONE
                }

                // The chart receives the full info list, including a null or empty one.
                findViewById<LyExternalView>(R.id.externalView)!!.setData(it.info)

            }
        }
    }
}
