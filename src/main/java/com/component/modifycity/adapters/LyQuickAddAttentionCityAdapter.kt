/*
 * Binds LyQuickAddCityBean rows in one of two layouts, chosen by each bean's own itemType. City
 * rows show a module title and a flow of city chips, rebuilt on every bind. Each chip is coloured
 * by whether its area is already attentioned, and a tap is forwarded with the row's position to
 * the listener given to setClickItemListener. Scenic rows host a list created by PanoramaService,
 * fetched from ServiceLocator, and wire a "more" button that opens the panorama. Both row kinds
 * report statistics through LyStatisticHelper.
 */
package com.component.modifycity.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.widget.flow.TsCommonFlowLayout
import com.component.modifycity.entitys.LyAreaEntity
import com.component.modifycity.entitys.LyQuickAddCityBean
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.panorama.PanoramaService
import unnamed.ServiceLocator
import com.chad.library.adapter.base.util.MultiTypeDelegate

class LyQuickAddAttentionCityAdapter(context: Context?, data: List<LyQuickAddCityBean>?) :
    BaseQuickAdapter<LyQuickAddCityBean, BaseViewHolder>(data) {

    /**
     * The listener is read only when a chip is tapped, so it may be set before or after binding.
     * While it is null, taps are ignored.
     */
    private var clickItemListener: QuickAddItemClickListener? = null

    companion object {
        const val QUICK_ADD_CITY_ITEM_TYPE = 0
        const val RECOMMEND_SCENIC = 1//热门景点
    }

    init {
        mContext = context
        // The view type comes straight from each bean's itemType, so only values 0 and 1 map to
        // the layouts registered below.
        multiTypeDelegate = object : MultiTypeDelegate<LyQuickAddCityBean>() {
            override fun getItemType(entity: LyQuickAddCityBean): Int {
                return entity.itemType
            }
        }
        multiTypeDelegate.registerItemType(QUICK_ADD_CITY_ITEM_TYPE, R.layout.ly_adapter_quick_add_city_layout)
            .registerItemType(RECOMMEND_SCENIC, R.layout.ly_adapter_recommend_scenic_layout)
    }


    override fun convert(helper: BaseViewHolder, cityModelXt: LyQuickAddCityBean) {
        helper.run {
            when (itemViewType) {
                QUICK_ADD_CITY_ITEM_TYPE -> {
                    setText(R.id.tv_recommend_city_title, cityModelXt.moduleName)
                    val cityFlowLayout: TsCommonFlowLayout = getView(R.id.city_flowLayout)
                    val cityList = cityModelXt.cityList
                    // The row's layoutPosition is captured at bind time and later passed to the
                    // listener. It is the position the row had when it was last bound.
                    setCityFlowData(cityList, cityFlowLayout, layoutPosition)
                }

                RECOMMEND_SCENIC -> {
                    getView<View>(R.id.tv_more_scenic).setOnClickListener { v ->
                        Tracker.onClick(v)
                        // If no PanoramaService is registered, nothing opens, but the statistics
                        // calls below still run.
                        ServiceLocator.getInstance().getService<PanoramaService>(PanoramaService::class.java)?.apply {
                            openPanorama(mContext)
                        }
                        //上报
                        LyStatisticHelper.addcityClick("","7")
                        LyStatisticHelper.threeDAddcityEntryClick("addcity_page","更多景点")
                    }
                    val container: ViewGroup = helper.getView(R.id.fl_recyclerview)
                    // A RecyclerView is requested from the service, keyed by this adapter's hash
                    // code. It is null when the service is absent.
                    val recyclerview: RecyclerView? = ServiceLocator.getInstance().getService<PanoramaService>(PanoramaService::class.java)?.run {
                        createPanoramaList(this@LyQuickAddAttentionCityAdapter.hashCode().toString() + "", mContext)
                    }
                    // A view may have only one parent, so the container is cleared and the list is
                    // detached from any previous parent before adding. Adding a view that already
                    // has a parent throws IllegalStateException.
                    container.removeAllViews()
                    (recyclerview?.parent as? ViewGroup)?.removeView(recyclerview)
                    recyclerview?.let { container.addView(it) }
                    LyStatisticHelper.threeDEntryShow("addcity_page","热门景点3D实景入口")
                }

            }

        }
    }

    private fun setCityFlowData(
        cityDatas: List<LyAreaEntity>?,
        cityFlowLayout: TsCommonFlowLayout,
        layoutPosition: Int
    ) {
        // A null list returns before removeAllViews, so the chips from a previous bind stay
        // visible.
        cityDatas ?: return
        // Recycled holders still carry the chips of the row they showed before, so the flow is
        // rebuilt from scratch.
        cityFlowLayout.removeAllViews()
        val size = cityDatas.size
        for (i in 0 until size) {
            val flowView: View = LayoutInflater.from(mContext).inflate(
                R.layout.ly_item_add_city_flow_view,
                null, false
            )
            flowView.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
            val tvName = flowView.findViewById<TextView>(R.id.tv_name)!!
            val cityName = cityDatas[i]
            val name = cityName.name
            tvName.text = name
            // Chips with empty names are still styled and given listeners, but they are never
            // added. The tag keeps the index into cityDatas, so for the names A, empty and B, the
            // visible chip B carries tag 2.
            if (!TextUtils.isEmpty(name)) {
                cityFlowLayout.addView(flowView)
            }

            val areaEntity = cityDatas[i]
            if (areaEntity.isHasAttentioned) {
                tvName.setTextColor(mContext.resources.getColor(R.color.app_theme_blue_color))
                tvName.setBackgroundResource(R.drawable.ly_add_city_item_bg_selected)
            } else {
                tvName.setTextColor(mContext.resources.getColor(R.color.app_theme_text_second_level))
                tvName.setBackgroundResource(R.drawable.ly_add_city_bg_unattention)
            }
            // The index is stored on the view, and the click handler reads it back to pick the
            // tapped entry from cityDatas.
            tvName.tag = i
            tvName.setOnClickListener { v ->
                Tracker.onClick(v)
                val index = v.tag as Int
                clickItemListener?.clickItem(cityDatas[index ], layoutPosition)
            }
        }
    }


    fun setClickItemListener(clickListener: QuickAddItemClickListener?) {
        clickItemListener = clickListener
    }

    interface QuickAddItemClickListener {
        fun clickItem(areaEntity: LyAreaEntity?, layoutPosition: Int)
    }
}
