/*
 * Runs a step-by-step area picker inside a list item: provinces come from a bundled JSON asset,
 * and tapping an area fetches its children from the network and swaps them into the same grid,
 * level by level, until a final area is followed. On a full bind, bindData sets up the
 * three-column grid, loads the provinces, caches the already-followed cities and wires the clicks.
 * onClick and onClickArea then call getAreaInfo, whose result goes to showAreaInfo or, for a final
 * area, to requestSaveAttentionCity. mCurrentSelectLevel, the per-level lists and the selected
 * entities are shared state that lets the back button rebuild the previous level without another
 * request.
 */
package com.component.modifycity.holders

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.base.response.TsBaseResponse
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.comm.widget.recyclerview.TsChangeListener
import com.component.modifycity.adapters.LySearchWeatherMyCityListAdapter
import com.component.modifycity.callbacks.LyChooseCallback
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherSelectCityBinding
import com.component.modifycity.dialog.LyCityDialogHelper
import com.component.modifycity.dialog.LyRequestDataLoadingDialog
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.component.modifycity.service.LyCityService
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.modifycity.utils.LyRxHelper
import com.component.modifycity.utils.LyWeatherCityHelper
import com.component.modifycity.widget.LySearchWeatherActivity
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent
import com.service.dbcitys.entity.event.SwichAttentionDistrictEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.simple.eventbus.EventBus

import retrofit2.Retrofit

import unnamed.ActivityFinisher
import unnamed.AssetReader
import unnamed.Logger
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.ToastUtils3
import unnamed.ViewClickUtils

/**
 * needExpand set to false removes the province folding. labelType is copied onto every newly saved
 * city, and provinceAreaCode selects a province to open automatically on a full bind.
 */
class LySearchWeatherSelectCityHolder(
    val mActivity: FragmentActivity?,
    val binding: LyLayoutItemSearchWeatherSelectCityBinding,
    val needLocation: Boolean = false,
    val needExpand: Boolean = true,
    val labelType: Int = AttentionCityEntity.LabelType.NOT_FILLED.id,
    val provinceAreaCode: String? = null
) : TsCommItemHolder<TsCommItemBean>(binding.root), View.OnClickListener {

    /**
     * A single adapter instance serves every level; moving between levels only replaces its data
     * with setNewData or appends to it with addData.
     */
    val adapter: LySearchWeatherMyCityListAdapter by lazy {
        LySearchWeatherMyCityListAdapter(this)
    }
    val gson: Gson by lazy {
        Gson()
    }
    /**
     * Created on first use, which happens in getAreaInfo. At that moment it registers an observer
     * that dismisses the dialog and disposes the pending area request when the activity is
     * destroyed. If mActivity is null, no observer is registered.
     */
    val loadingDialog: LyRequestDataLoadingDialog by lazy {
        LyRequestDataLoadingDialog(mActivity).also {
            mActivity?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    it.dismiss()
                    areaInfoDisposable?.dispose()
                }
            })
        }
    }

    /**
     * Records whether the collapsed provinces are currently appended to the grid, and decides
     * which branch the tvExpand click takes.
     */
    var expandState: TsChangeListener.State = TsChangeListener.State.COLLAPSED
    private val provinceAreaInfoList = ArrayList<LyAreaInfoResponseEntity>() //省份/直辖市 | 全量的
    /**
     * Filled only with asset entries whose index is at least collapsedCount; they are appended on
     * expand and removed on collapse.
     */
    private val provinceCollapsedAreaInfoList = ArrayList<LyAreaInfoResponseEntity>()//需要折叠的，默认折叠展示前9
    private val cityAreaInfoList = ArrayList<LyAreaInfoResponseEntity>() //城市 | 区县 | 行政区
    private val districtAreaInfoList = ArrayList<LyAreaInfoResponseEntity>() //区县 | 行政区
    /**
     * These three are set in onClickArea before the child request. They supply the title bar text
     * when showAreaInfo moves forward and when back steps up a level.
     */
    private var selectProvinceAreaInfoResponseEntity: LyAreaInfoResponseEntity? = null
    private var selectCityAreaInfoResponseEntity: LyAreaInfoResponseEntity? = null
    private var selectDistrictAreaInfoResponseEntity: LyAreaInfoResponseEntity? = null
    private val firstLevel = 1   //省份/直辖市
    private val secondLevel = 2  //城市 | 区县 | 行政区
    private val thirdLevel = 3 //区县 | 行政区
    private val fourthLevel = 4 //行政区
    /**
     * showAreaInfo raises this only after a non-empty child list arrives, and the back button
     * lowers it, so it always names the level on screen.
     */
    private var mCurrentSelectLevel = firstLevel //默认是firstLevel

    /**
     * Keyed by areaCode and filled only on a full bind, so a city followed later on the same
     * screen is not marked here.
     */
    private val hasAttentionedCityMaps = HashMap<String, AttentionCityEntity>() //首次加载的已关注的城市集合
    private var areaInfoDisposable: Disposable? = null
    private val mAddListener = object : ActivityFinisher {
        override fun finishActivity() {
            mActivity?.finish()
        }
    }
    var collapsedCount = 9 //默认收起时显示9个

    init {
        if (needExpand) {
            binding.tvExpand.visibility = View.VISIBLE
        } else {
            // With Int.MAX_VALUE every index passes index < collapsedCount, so all provinces are
            // shown and the collapsed list stays empty.
            collapsedCount = Int.MAX_VALUE
            binding.tvExpand.visibility = View.GONE
        }
    }

    private fun initProvinceAreaInfoList() {
        // Keeps a repeated full bind from adding the provinces a second time.
        if (provinceAreaInfoList.isNotEmpty()) {
            return
        }
        var areaInfoList: ArrayList<LyAreaInfoResponseEntity>? = null
        // mContext must be non-null here, or the !! throws.
        val response =
            AssetReader.readAssetFile(mContext!!, "province_city_data.json")
        // An empty read is only logged. The parse below then gives no list, so the grid gets an
        // empty province list.
        if (TextUtils.isEmpty(response)) {
            Logger.logger.warn("xzb", "省份数据Assets读取失败")
        }
        try {
            areaInfoList = gson.fromJson<ArrayList<LyAreaInfoResponseEntity>>(
                response,
                object : TypeToken<ArrayList<LyAreaInfoResponseEntity>>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is swallowed and leaves areaInfoList null, with the same empty
            // result.
            e.printStackTrace()
        }
        // Splits by position: with 12 entries and collapsedCount 9, indices 0 to 8 are shown and
        // indices 9 to 11 wait in the collapsed list.
        areaInfoList?.forEachIndexed { index, areaInfoResponseEntity ->
            if (index < collapsedCount) {
                provinceAreaInfoList.add(areaInfoResponseEntity)
            } else {
                provinceCollapsedAreaInfoList.add(areaInfoResponseEntity)
            }
        }
        adapter.setNewData(provinceAreaInfoList)
    }

    private fun setRecyclerView() {
        // Three columns per row.
        binding.recyclerView.setupGridLayoutManager(3)
        binding.recyclerView.adapter = adapter
    }

    /**
     * currentLevel is the level of the tapped area, not of its children. A non-empty child list
     * goes to showAreaInfo. If the children are empty or unparseable, an area below the first
     * level is treated as final and saved. Any other outcome shows a server-error toast.
     */
    fun getAreaInfo(context: Context?, areaInfoResponseEntity: LyAreaInfoResponseEntity, currentLevel: Int) {
        val areaCode = areaInfoResponseEntity.areaCode
        if (areaCode.isNullOrEmpty()) {
            return
        }
        loadingDialog.show()
        // RetryWithDelay(1, 1) resubscribes at most once, after a one-second delay, before onError
        // is reached.
        getAreaInfo(areaCode)
            .retryWhen(RetryWithDelay(1, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            //网络请求进行订阅
            .subscribe(object : Observer<TsBaseResponse<String>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so that the destroy observer registered with loadingDialog can cancel a
                    // request still in flight.
                    areaInfoDisposable = d
                }

                override fun onNext(areaInfoResponseEntityBaseResponse: TsBaseResponse<String>) {
                    // Dismissed on every result path, since show() was called before subscribing.
                    loadingDialog.dismiss()
                    if (areaInfoResponseEntityBaseResponse.isSuccess()) {
                        try {
                            val response = areaInfoResponseEntityBaseResponse.data
                            if (!TextUtils.isEmpty(response)) {
                                // The payload must pass through StringCodec2.transform before it
                                // is valid JSON for Gson.
                                val realResult = StringCodec2.transform(response)
                                val areaInfoList = gson.fromJson<ArrayList<LyAreaInfoResponseEntity>>(
                                    realResult,
                                    object : TypeToken<ArrayList<LyAreaInfoResponseEntity>>() {}.type
                                )
                                if (areaInfoList != null && !areaInfoList.isEmpty()) {
                                    showAreaInfo(currentLevel, areaInfoList)
                                    return
                                }
                            }
                        } catch (e: Exception) {
                            Logger.logger.error(TAG, "$TAG->getAreaInfo():${e.message}")
                            e.printStackTrace()
                        }
                        // Example: a tapped city at secondLevel whose request succeeds with an
                        // empty list is saved as the followed city. A province at firstLevel in
                        // the same case falls through to the toast instead.
                        if (currentLevel > firstLevel) {
                            requestSaveAttentionCity(areaInfoResponseEntity)
                            return
                        }
                    }
                    context?.let {
                        ToastUtils3.showShortText(it.resources.getString(R.string.xt_current_server_exception_please_try_again_later_hint))
                    }

                }

                // Reached after the single retry also fails; the message points the user to the
                // network rather than the server.
                override fun onError(t: Throwable) {
                    loadingDialog.dismiss()
                    context?.let {
                        ToastUtils3.showShortText(it.resources.getString(R.string.xt_current_network_exception_please_check_netwrok_hint))
                    }
                    Logger.logger.warn(TAG, "$TAG->getAreaInfo()->onError():${t.message}")
                }
            })
    }

    override fun onClick(v: View) {
        // Reports every click to Tracker before the view id is dispatched.
        Tracker.onClick(v)
        when (v.id) {
            R.id.tvItemAreaName -> {
                // The item position comes from a view tag under R.id.position; the cast throws if
                // that tag is missing.
                val position = v.getTag(R.id.position) as Int
                val areaInfoResponseEntity = adapter.getItem(position)
                onClickArea(areaInfoResponseEntity)

                LyStatisticHelper.searchPageClick("逐级查找")
            }
            // Back is served entirely from cached lists, with no network request. At the first
            // level it only hides the title bar.
            binding.stepFindBack.id -> {
                if (mCurrentSelectLevel == firstLevel) {
                    binding.stepFindTitleRoot.visibility = View.GONE
                } else if (mCurrentSelectLevel == secondLevel) {
                    binding.stepFindTitleRoot.visibility = View.GONE
                    // Returning to provinces shows tvExpand again but leaves expandState
                    // unchanged, so its text still matches the last toggle.
                    adapter.setNewData(provinceAreaInfoList)
                    mCurrentSelectLevel = firstLevel
                    binding.tvExpand.visibility = if (needExpand) View.VISIBLE else View.GONE
                } else if (mCurrentSelectLevel == thirdLevel) {
                    selectProvinceAreaInfoResponseEntity?.let {
                        if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                            binding.stepFindTitleRoot.visibility = View.VISIBLE
                            binding.tvStepFindTitle.text = it.areaName
                        }
                    }
                    // The title shows the province whose cities are being listed again.
                    adapter.setNewData(cityAreaInfoList)
                    mCurrentSelectLevel = secondLevel
                    binding.tvExpand.visibility = View.GONE
                } else if (mCurrentSelectLevel == fourthLevel) {
                    selectCityAreaInfoResponseEntity?.let {
                        if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                            binding.stepFindTitleRoot.visibility = View.VISIBLE
                            binding.tvStepFindTitle.text = it.areaName
                        }
                    }
                    adapter.setNewData(districtAreaInfoList)
                    mCurrentSelectLevel = thirdLevel
                    binding.tvExpand.visibility = View.GONE
                }
            }
            binding.tvExpand.id -> {
                LyStatisticHelper.searchPageClick(binding.tvExpand.text.toString())
                // Toggles between showing the collapsed provinces after the visible ones and
                // removing them again.
                if (expandState == TsChangeListener.State.COLLAPSED) {
                    binding.tvExpand.text = "收起更多城市"
                    expandState = TsChangeListener.State.EXPANDED
                    adapter.addData(provinceCollapsedAreaInfoList)
                } else {
                    binding.tvExpand.text = "更多城市"
                    expandState = TsChangeListener.State.COLLAPSED
                    provinceAreaInfoList.removeAll(provinceCollapsedAreaInfoList.toSet())
                    // The notified range starts at collapsedCount and covers the collapsed
                    // entries. With 9 shown and 3 collapsed, positions 9 to 11 are reported as
                    // removed.
                    adapter.notifyItemRangeRemoved(collapsedCount, provinceCollapsedAreaInfoList.size) //移除第collapsedCount个之后折叠的条目
                }
            }
        }
    }

    /**
     * Leaf test: an area counts as final when isLastArea is set or cityType is 4 or more. A final
     * area is saved at once; any other area is recorded as the selection for the current level,
     * and its children are fetched.
     */
    fun onClickArea(areaInfoResponseEntity: LyAreaInfoResponseEntity?) {
        if (areaInfoResponseEntity == null) {
            return
        }

        LyStatisticHelper.addcityClick(areaInfoResponseEntity.areaName, "4")

        // An already-followed area is handled before the network check, so switching
        // still works offline.
        if (areaInfoResponseEntity.isHasAttentioned) {
            requestSaveAttentionCity(areaInfoResponseEntity)
            return
        }
        // Every path below this point may reach the network, so nothing happens offline.
        if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils3.showShortText(mContext.resources.getString(R.string.xt_current_network_exception_please_check_netwrok_hint))
            return
        }
        if (areaInfoResponseEntity.isLastArea || areaInfoResponseEntity.cityType >= 4) { //最后一个
            //保存关注城市，直接关闭界面
            requestSaveAttentionCity(areaInfoResponseEntity)
        } else { //不是最后一个
            // No selection is stored at fourthLevel, but the fetch below still runs.
            if (mCurrentSelectLevel == firstLevel) {
                selectProvinceAreaInfoResponseEntity = areaInfoResponseEntity
            } else if (mCurrentSelectLevel == secondLevel) {
                selectCityAreaInfoResponseEntity = areaInfoResponseEntity
            } else if (mCurrentSelectLevel == thirdLevel) {
                selectDistrictAreaInfoResponseEntity = areaInfoResponseEntity
            }
            getAreaInfo(context, areaInfoResponseEntity, mCurrentSelectLevel)
        }
    }

    /**
     * 选择地区
     */
    fun requestSaveAttentionCity(areaInfoResponseEntity: LyAreaInfoResponseEntity) {
        // A followed area is never inserted again. Confirming the dialog posts a switch event for
        // it and closes the activity, and cancelling does nothing.
        if (areaInfoResponseEntity.isHasAttentioned) {
            LyCityDialogHelper.showAddCityHasAttentionDialog(mActivity, object : LyChooseCallback {
                override fun clickConfirm() {
                    EventBus.getDefault().post(SwichAttentionDistrictEvent(LyWeatherCityHelper.getUserAttentionCityEntity(areaInfoResponseEntity)))
                    //如果重复添加则关闭当前界面
                    mActivity?.finish()
                }

                override fun clickCancel() {
                }
            })
        } else {
            val currentAreaCount = LyDBSubDelegateService.getInstance().queryAttentionCityCounts()
            // Insertion stops once 9 cities are followed; at a count of 9, the toast shows the
            // limit and nothing is saved.
            if (currentAreaCount >= 9) {
                ToastUtils3.showShortText(context.getString(R.string.xt_add_city_max_hint_prefix) + "9" + context.resources.getString(
                    R.string.xt_add_city_max_hint_suffix
                ))
                return
            }
            //不存在重复添加，则直接添加
            val userAttentionCityEntity = LyWeatherCityHelper.getUserAttentionCityEntity(areaInfoResponseEntity).apply {
                this.labelType = this@LySearchWeatherSelectCityHolder.labelType //设置标签类型
            }
            // After the insert, the watch service is notified and AddAttentionDistrictEvent is
            // posted, so listeners see the stored entity.
            LyDBSubDelegateService.getInstance().insertCity(userAttentionCityEntity)
            LyEdSubDelegateService.getInstance().notificationHWWatch() //通知手表一下

            EventBus.getDefault().post(AddAttentionDistrictEvent(userAttentionCityEntity))

            LyStatisticHelper.addIpZhuJiClick("点击最后一级")
        }
        // The screen is closed here only for a newly added city when the host is LySearchWeatherActivity.
        if (!areaInfoResponseEntity.isHasAttentioned && mActivity is LySearchWeatherActivity) {
            mActivity.finish()
        }
    }

    /**
     * level is the parent's level, and the list shown belongs to the next level. Example: children
     * of a province arrive with level 1, are kept in cityAreaInfoList, and mCurrentSelectLevel
     * becomes 2. Null or empty input changes nothing.
     */
    fun showAreaInfo(level: Int, areaInfoResponseEntitys: List<LyAreaInfoResponseEntity>?) {
        if (areaInfoResponseEntitys.isNullOrEmpty()) {
            return
        }
        areaInfoResponseEntitys.forEach { entity ->
            val entityAreaCode = entity.areaCode
            // Only final entries are marked as followed, so a followed city that still has
            // children can be opened further.
            if (!entityAreaCode.isNullOrEmpty() && hasAttentionedCityMaps[entityAreaCode] != null && (entity.isLastArea || entity.cityType >= 4)) {
                entity.isHasAttentioned = true
            }
        }
        if (level == firstLevel) {
            cityAreaInfoList.clear()
            cityAreaInfoList.addAll(areaInfoResponseEntitys)
            selectProvinceAreaInfoResponseEntity?.let {
                if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = it.areaName
                }
            }
            mCurrentSelectLevel = secondLevel
            binding.tvExpand.visibility = View.GONE
            adapter.setNewData(areaInfoResponseEntitys)
        } else if (level == secondLevel) {
            districtAreaInfoList.clear()
            districtAreaInfoList.addAll(areaInfoResponseEntitys)
            selectCityAreaInfoResponseEntity?.let {
                if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = it.areaName
                }
            }
            mCurrentSelectLevel = thirdLevel
            binding.tvExpand.visibility = View.GONE
            adapter.setNewData(areaInfoResponseEntitys)
        } else if (level == thirdLevel) {
            selectDistrictAreaInfoResponseEntity?.let {
                if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = it.areaName
                }
            }
            mCurrentSelectLevel = fourthLevel
            binding.tvExpand.visibility = View.GONE
            adapter.setNewData(areaInfoResponseEntitys)
        }
    }

    fun getAreaInfo(areaCode: String): Observable<TsBaseResponse<String>> {
        val retrofit: Retrofit? = RetrofitManager.getInstance().retrofit
        // Throws if the Retrofit instance or the returned observable is null.
        return retrofit!!.create(LyCityService::class.java).getAreaInfo(areaCode)
            ?.compose(LyRxHelper.rxSchedulerHelper<TsBaseResponse<String>>())!!
    }

    override fun bindData(bean: TsCommItemBean?, payloads: MutableList<Any>?) {
        // A null bean leaves the view unbound.
        if (bean == null) {
            return
        }
        if (payloads.isNullOrEmpty()) {
            //全量绑定数据
            setRecyclerView()
            initProvinceAreaInfoList()
            // Must run before the automatic province click below, so that showAreaInfo can mark
            // followed entries.
            localHasAttentionedCitys()
            binding.stepFindBack.setOnClickListener(this)
            ViewClickUtils.bindClick(binding.tvExpand, this)
            // Auto-drills into the first province whose own or parent code matches
            // provinceAreaCode. Both visible and collapsed provinces are searched here. If
            // provinceAreaCode is null, an entry with a null code also matches.
            (provinceAreaInfoList + provinceCollapsedAreaInfoList).find { it.areaCode == provinceAreaCode || it.parentAreaCode == provinceAreaCode }?.let {
                onClickArea(it)
            }
        } else {
            //局部绑定刷新
            try {
                for (i in payloads.indices) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载本地已经关注了的城市数据
     */
    fun localHasAttentionedCitys() {
        // Entries with a null or empty areaCode are skipped; if two share a code, the later one
        // replaces the earlier.
        val allUserAttentionCitysCache = LyDBSubDelegateService.getInstance().queryAllAttentionCitys()
        allUserAttentionCitysCache?.let {
            for (attentionCityEntity in it) {
                val areaCode = attentionCityEntity.areaCode
                if (!areaCode.isNullOrEmpty()) {
                    hasAttentionedCityMaps[areaCode] = attentionCityEntity
                }
            }
        }
    }
}
