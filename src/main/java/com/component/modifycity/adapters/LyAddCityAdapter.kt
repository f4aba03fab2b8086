/*
 * Lists city search results in two row layouts, one for scenic spots and one for ordinary areas,
 * and colors the search text inside each name. Tapping a row asks the activity's
 * gaoDeSearchService for area codes using the row's coordinates and writes them into the item.
 * dealClick then either switches to a city that is already followed or follows a new one, which
 * requires network and stays under the limit of 9, and then finishes the activity. Callers should
 * pass data through setNewData(searchText, data) so the highlight matches the list on screen.
 */
package com.component.modifycity.adapters

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.TsSearchCityResponseEntity
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.modifycity.utils.LyWeatherCityHelper
import com.component.modifycity.widget.LySearchWeatherActivity
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent
import com.service.dbcitys.entity.event.SwichAttentionDistrictEvent
import org.simple.eventbus.EventBus
import unnamed.FontConfig
import com.chad.library.adapter.base.util.MultiTypeDelegate
import unnamed.ScreenUtils
import unnamed.ToastUtils3
import unnamed.ViewClickUtils

/**
 * 描述	      ： 添加城市
 */
class LyAddCityAdapter(
    val addCityActivity: LyAddCityActivity,
    val source: String?
) : BaseQuickAdapter<TsSearchCityResponseEntity, BaseViewHolder>(null) {

    companion object {
        val SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE = 0
        /**
         * Any cityType other than 5 falls back to the area type below.
         */
        val SEARCH_RESULT_SCENE_ITEM_TYPE = 1
    }

    /**
     * With the default empty text, indexOf returns 0 and the span covers zero characters, so
     * nothing is colored.
     */
    var searchText = "" //记录输入搜索文字内容

    init {
        multiTypeDelegate = object : MultiTypeDelegate<TsSearchCityResponseEntity>() {
            override fun getItemType(pojo: TsSearchCityResponseEntity): Int {
                // cityType 为 5 时为景点
                return if (pojo.cityType == 5)
                    SEARCH_RESULT_SCENE_ITEM_TYPE
                else
                    SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE
            }
        }
        // Binds each view type returned by getItemType to the row layout inflated for it.
        multiTypeDelegate
            .registerItemType(SEARCH_RESULT_SCENE_ITEM_TYPE,R.layout.ly_item_add_city_scene)
            .registerItemType(SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE,R.layout.ly_item_add_city_area)
    }

    /**
     * 数据库中已有pcode和areacode
     */
    private fun dealClick(searchCityResponseEntity: TsSearchCityResponseEntity) {
        // Matches on areaCode only. Followed cities with an empty code are skipped.
        var isCityExist = false
        //校验是否已经存在
        val areaList = LyDBSubDelegateService.getInstance().queryAllAttentionCitys()
        if (areaList != null && !areaList.isEmpty()) {
            for (areaEntity in areaList) {
                if (areaEntity != null && (!TextUtils.isEmpty(areaEntity.areaCode)) && areaEntity.areaCode == searchCityResponseEntity.areaCode) {
                    isCityExist = true
                    break
                }
            }
        }
        // A city that is already followed is not inserted again. A switch event is posted so
        // listeners move to it instead.
        if (isCityExist) {//城市已经存在
            EventBus.getDefault().post(
                SwichAttentionDistrictEvent(
                    LyWeatherCityHelper.getUserSearchAttentionCityEntity(
                        searchCityResponseEntity
                    )
                )
            )
        } else {
            // With 9 or more followed cities, only the toast is shown and nothing is added, but
            // the activity still finishes below.
            if (LyDBSubDelegateService.getInstance()
                    .queryAttentionCityCounts() >= 9
            ) { //当前城市数已大于等于9时
                ToastUtils3.showShortText(
                    addCityActivity.resources.getString(R.string.xt_add_city_max_hint_prefix)
                            + 9 + addCityActivity.resources.getString(R.string.xt_add_city_max_hint_suffix)
                )
            } else {
                // This is the only branch that returns early, so the activity stays open when
                // there is no network.
                if (!TsNetworkUtils.isNetworkAvailable(addCityActivity)) {
                    ToastUtils3.showShortText(
                        addCityActivity.resources
                            .getString(R.string.xt_toast_string_tips_no_net)
                    )
                    return
                }
                //关注搜索出的城市
                val dbAreaEntity = LyWeatherCityHelper.getUserSearchAttentionCityEntity(
                    searchCityResponseEntity
                )
                LyDBSubDelegateService.getInstance().insertCity(dbAreaEntity)

                LyEdSubDelegateService.getInstance()
                    .notificationHWWatch()
                EventBus.getDefault()
                    .post(AddAttentionDistrictEvent(dbAreaEntity))
            }
        }
        // Reached in the existing-city, limit and successful-insert cases.
        addCityActivity.finish()
    }

    private fun gaoDeDealClick(searchCityResponseEntity: TsSearchCityResponseEntity) {
        // Compares against the Class's toString form, e.g. "class
        // com.component.modifycity.widget.LySearchWeatherActivity", so the statistic is recorded
        // only when callers pass that exact string as source.
        if (source == LySearchWeatherActivity::class.java.toString()) {
            LyStatisticHelper.firstAddPageClick("点击搜索结果")
        }
        // If gaoDeSearchService is null, the safe call does nothing and the tap has no effect.
        addCityActivity.gaoDeSearchService?.requestAreaCode(
            searchCityResponseEntity.longitude,
            searchCityResponseEntity.latitude
        ) { response ->
            if (response == null) {
                // A null response or an empty areaCode drops the tap without any message, and the
                // activity stays open.
                return@requestAreaCode
            }
            val areaCode = response.areaCode
            if (areaCode == null || areaCode.isEmpty()) {
                return@requestAreaCode
            }
            // Writes into the list item itself, so the resolved codes stay on that row for later
            // taps.
            searchCityResponseEntity.areaCode = areaCode
            searchCityResponseEntity.parentAreaCode = response.parentAreaCode
            dealClick(searchCityResponseEntity)
        }
    }

    /**
     * 高亮相关文字
     */
    private fun getAreaSceneName(areaSceneName: String): SpannableString {
        val spannableString = SpannableString(areaSceneName)

        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                addCityActivity,
                R.color.app_theme_blue_color
            )
        )
        // Only the first occurrence is colored. For example, name "Newport News" with text "New"
        // gives startIndex 0 and a span from 0 to 3, while the second "New" at index 8 stays
        // plain. A name without the text is returned uncolored.
        val startIndex = areaSceneName.indexOf(searchText)
        if (startIndex >= 0) {
            spannableString.setSpan(
                foregroundColorSpan,
                startIndex,
                startIndex + searchText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * 记录搜索关键字，用于高亮显示，并刷新数据
     */
    fun setNewData(searchText: String, data: MutableList<TsSearchCityResponseEntity>?) {
        // searchText is set before the data so rows bound by this refresh already use the new
        // highlight.
        this.searchText = searchText
        super.setNewData(data)
    }

    /**
     * Tag padding in pixels, computed once from dp values when the adapter is created.
     */
    private val leftRightPadding = ScreenUtils.dpToPx(addCityActivity, 4f)

    private val topBottomPadding = ScreenUtils.dpToPx(addCityActivity, 1f)

    override fun convert(helper: BaseViewHolder, item: TsSearchCityResponseEntity) {
        when (helper.itemViewType) {
            SEARCH_RESULT_SCENE_ITEM_TYPE -> {
                // The location line is visible only when extra2 has non-blank text, since
                // BaseViewHolder.setGone treats true as visible.
                helper.setText(
                    R.id.tvSceneName,
                    getAreaSceneName(item.showName)
                ).setText(
                    R.id.tvScenicLocation,
                    item.extra2
                ).setGone(
                    R.id.tvScenicLocation,
                    !item.extra2.isNullOrBlank()
                )

                // 点击事件
                ViewClickUtils.setOnClickListener(helper.getView(R.id.vAddCityRoot)) {
                    gaoDeDealClick(item)
                }

                // 景点修饰处理
                val llScenicTagsLayout = helper.getView<ViewGroup>(R.id.llScenicTagsLayout)
                // Rows are recycled, so tags from a previously bound item must be cleared before
                // new ones are added.
                llScenicTagsLayout.removeAllViews()
                try {
                    val scenicDecoration = item.extra1
                    // extra1 becomes at most one tag. A blank value leaves the tag area empty.
                    if (!scenicDecoration.isBlank()) {
                        val scenicDecorationTv = TextView(addCityActivity)
                        val scenicDecorationLP =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        scenicDecorationLP.gravity = Gravity.CENTER_VERTICAL
                        scenicDecorationTv.layoutParams = scenicDecorationLP
                        scenicDecorationTv.text = scenicDecoration
                        scenicDecorationTv.setTextColor(addCityActivity.resources.getColor(R.color.white))
                        // Large-font mode raises the tag text from 10dp to 12dp.
                        if (FontConfig.getInstance().isBigFont) {
                            scenicDecorationTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        } else {
                            scenicDecorationTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        }
                        scenicDecorationTv.gravity = Gravity.CENTER
                        scenicDecorationTv.setPadding(
                            leftRightPadding,
                            topBottomPadding,
                            leftRightPadding,
                            topBottomPadding
                        )
                        scenicDecorationTv.setBackgroundResource(R.drawable.ly_scene_rect_solid_ffff9017_border_corner_8)
                        llScenicTagsLayout.addView(scenicDecorationTv)
                    }
                } catch (nE: Resources.NotFoundException) {
                    nE.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Area rows bind only the highlighted name and the tap handler. They have no location
            // line or tags.
            SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE -> {
                helper.setText(
                    R.id.tvSceneName,
                    getAreaSceneName(item.showName)
                )
                ViewClickUtils.setOnClickListener(helper.getView(R.id.vAddCityRoot)) {
                    gaoDeDealClick(item)
                }
            }
        }
    }

}
