/*
 * Runs a step-by-step area picker inside a list item. It shows provinces read from a bundled JSON
 * asset in a three-column grid. Each tap on a non-final area fetches that area's children from the
 * network, decodes them and puts them in the same adapter, while mCurrentSelectLevel moves down
 * from 1 to 4. The back button walks the level back up using the cached province, city and
 * district lists and the remembered selections. A final area, or a deeper area whose request
 * returns no children, goes to requestSaveAttentionCity, which switches to or adds a followed city
 * and then closes the search activity. bindData with no payloads must run first, because it sets
 * up the grid, loads provinces and fills the followed-city map that showAreaInfo checks.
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
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherAddCityBinding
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
import unnamed.ActivityFinisher
import unnamed.AssetReader
import unnamed.Logger
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.ToastUtils3
import unnamed.ViewClickUtils

/**
 * needExpand false turns off the province collapse by making collapsedCount Int.MAX_VALUE, so
 * every province lands in the visible list. isActivity only decides whether a statistic is sent
 * when a city is added.
 */
class LySearchWeatherAddCityHolder(
    val mActivity: FragmentActivity?,
    val binding: LyLayoutItemSearchWeatherAddCityBinding,
    val needLocation: Boolean = false,
    val needExpand: Boolean = true,
    val isActivity: Boolean
) : TsCommItemHolder<TsCommItemBean>(binding.root), View.OnClickListener {

    /**
     * Item taps come back through onClick, which reads the item's position from the R.id.position
     * tag on the clicked view.
     */
    val adapter by lazy { LySearchWeatherMyCityListAdapter(this) }
    val gson by lazy { Gson() }
    /**
     * The dialog is created on first use, and it registers an ON_DESTROY observer on the activity
     * that dismisses it, so a request still pending at destroy does not leave it shown. With a
     * null mActivity no observer is added.
     */
    val loadingDialog by lazy {
        LyRequestDataLoadingDialog(mActivity).apply {
            mActivity?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    dismiss()
                }
            })
        }
    }

    /**
     * The area tapped at each level is kept here so the title can show its name when moving
     * forward, or when going back to the list below it. onClickArea overwrites these on each
     * drill-down.
     */
    private var selectProvinceAreaInfoResponseEntity: LyAreaInfoResponseEntity? = null
    private var selectCityAreaInfoResponseEntity: LyAreaInfoResponseEntity? = null
    private var selectDistrictAreaInfoResponseEntity: LyAreaInfoResponseEntity? = null

    var expandState = TsChangeListener.State.COLLAPSED//展开还是折叠的，默认折叠状态
    /**
     * With needExpand true, only the first collapsedCount provinces are shown until the expand
     * button is pressed.
     */
    var collapsedCount = 15
    private val provinceAreaInfoList = ArrayList<LyAreaInfoResponseEntity>()//未展开之前的省份数据
    private val provinceCollapsedAreaInfoList = ArrayList<LyAreaInfoResponseEntity>()//折叠的省份数据
    /**
     * The city and district lists are cached when fetched, so that the back button can restore
     * them without another request.
     */
    private val cityAreaInfoList = ArrayList<LyAreaInfoResponseEntity>()
    private val districtAreaInfoList = ArrayList<LyAreaInfoResponseEntity>()

    private val firstLevel = 1 //省列表级别
    private val secondLevel = 2 //市列表级别
    private val thirdLevel = 3 //区县列表级别
    private val fourthLevel = 4 //街道列表级别
    /**
     * Holds the level of the list currently in the adapter, not the level of the tapped item's
     * children.
     */
    private var mCurrentSelectLevel = firstLevel//当前选择的级别

    //本地已关注城市
    private val hasAttentionedCityMaps = HashMap<String, AttentionCityEntity?>()

    //添加成功后finish本页面
    private val mAddListener = object : ActivityFinisher {
        // Passed to the location start in onClick, so a location-based add closes the hosting
        // activity.
        override fun finishActivity() {
            mActivity?.finish()
        }
    }
    /**
     * Copied onto each tapped entity and each saved entity, so the events carry the caller's
     * source.
     */
    var mSource = ""


    init {
        // Runs once per holder, before any bind, so collapsedCount is fixed before
        // initProvinceAreaInfoList splits the provinces.
        if (needExpand) {
            binding.tvExpand.visibility = View.VISIBLE
        } else {
            collapsedCount = Int.MAX_VALUE
            binding.tvExpand.visibility = View.GONE
        }
    }

    private fun initProvinceAreaInfoList() {
        // The early return keeps rebinds from appending the asset data a second time.
        if (provinceAreaInfoList.isNotEmpty()) {
            return
        }
        val areaJson = AssetReader.readAssetFile(mContext!!, "province_city_data.json")
        // An empty read is only logged. Gson then returns null, no provinces are added, and the
        // adapter gets an empty list.
        if (TextUtils.isEmpty(areaJson)) {
            Logger.w("xzb", "省份数据Assets读取失败")
        }
        var list: ArrayList<LyAreaInfoResponseEntity>? = null
        try {
            list = gson.fromJson(areaJson, object : TypeToken<ArrayList<LyAreaInfoResponseEntity>>() {}.getType())
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is swallowed here and handled the same way as an empty asset.
            e.printStackTrace()
        }
        list?.let {
            // Example: with 34 provinces and collapsedCount 15, indices 0–14 go to
            // provinceAreaInfoList and indices 15–33 go to provinceCollapsedAreaInfoList.
            it.forEachIndexed { index, lyAreaInfoResponseEntity ->
                if (index < collapsedCount) {
                    provinceAreaInfoList.add(lyAreaInfoResponseEntity)
                } else {
                    provinceCollapsedAreaInfoList.add(lyAreaInfoResponseEntity)
                }
            }
        }
        // The adapter is given provinceAreaInfoList itself, which the collapse branch in onClick
        // later trims directly.
        adapter.setNewData(provinceAreaInfoList as List<LyAreaInfoResponseEntity>)
    }

    private fun setRecyclerView() {
        // Sets up a three-column grid and attaches the shared adapter.
        binding.recyclerView.setupGridLayoutManager(3)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 根据上一级的code请求
     */
    fun getAreaInfo(context: Context?, areaInfoResponseEntity: LyAreaInfoResponseEntity, currentLevel: Int) {//添加/关联
        // currentLevel is the level of the list the tapped area came from. showAreaInfo uses it to
        // decide which cache and title to fill and which level comes next.
        val areaCode = areaInfoResponseEntity.areaCode
        if (areaCode.isNullOrEmpty()) return
        // The dialog is shown before subscribing and dismissed in both onNext and onError.
        // onComplete does nothing.
        loadingDialog.show()
        // A failed request is retried once with RetryWithDelay(1, 1) before onError runs.
        getAreaInfo(areaCode)
            .retryWhen(RetryWithDelay(1, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TsBaseResponse<String>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(areaInfoResponseEntityBaseResponse: TsBaseResponse<String>) {
                    loadingDialog.dismiss()
                    if (areaInfoResponseEntityBaseResponse.isSuccess) {
                        try {
                            val data = areaInfoResponseEntityBaseResponse.data
                            if (!TextUtils.isEmpty(data)) {
                                // The payload is decoded with StringCodec2 before it is parsed as
                                // a JSON list of areas.
                                val infoData = StringCodec2.decode(data)
                                var areaInfoList: ArrayList<LyAreaInfoResponseEntity>? = null
                                areaInfoList = gson.fromJson(infoData, object : TypeToken<ArrayList<LyAreaInfoResponseEntity>>() {}.getType())
                                if (areaInfoList != null && !areaInfoList.isNullOrEmpty()) {
                                    // Any non-empty list goes to showAreaInfo, and the return
                                    // skips both the save fallback and the error toast.
                                    showAreaInfo(currentLevel, areaInfoList)
                                    return
                                }
                            }
                        } catch (e: Exception) {
                            // A decode or parse failure is only logged. It then falls through to
                            // the same handling as an empty list.
                            Logger.e(TAG, "$TAG->getAreaInfo():${e.message}")
                            e.printStackTrace()
                        }
                        //最后一级详细地址可能没有数据
                        if (currentLevel > firstLevel) {
                            requestSaveAttentionCity(areaInfoResponseEntity)
                            return
                        }
                    }
                    // Reached when the response is not successful, or when a province returns
                    // nothing usable.
                    context?.let {
                        ToastUtils3.showShortText(it.resources.getString(R.string.xt_current_server_exception_please_try_again_later_hint))
                    }
                }

                override fun onError(t: Throwable) {
                    loadingDialog.dismiss()
                    // A network failure that outlasts the retry shows the network hint. The list
                    // and level stay as they were.
                    context?.let { ToastUtils3.showShortText(it.resources.getString(R.string.xt_current_network_exception_please_check_netwrok_hint)) }
                    Logger.w(TAG, "$TAG->getAreaInfo()->onError():${t.message}")
                }

                override fun onComplete() {}
            })
    }

    fun getAreaInfo(areaCode: String): Observable<TsBaseResponse<String>> {
        // Builds the Retrofit service on every call and asserts that both the Retrofit instance
        // and the composed Observable are non-null.
        return RetrofitManager.getInstance().getRetrofit()!!.create(LyCityService::class.java).getAreaInfo(areaCode)?.compose(LyRxHelper.rxSchedulerHelper())!!

    }

    fun localHasAttentionedCitys() {
        //关注的城市
        val attentionCitys = LyDBSubDelegateService.getInstance().queryAllAttentionCitys()
        if (attentionCitys.isNullOrEmpty()) return
        for (city in attentionCitys) {
            val areaCode = city.areaCode
            // Cities without an areaCode are skipped, because they could never match a fetched
            // area.
            if (!areaCode.isNullOrEmpty()) {
                hasAttentionedCityMaps[areaCode] = city
            }
        }
    }

    override fun onClick(v: View) {
        // Tracker.onClick records the click before dispatch. The when branches are checked in
        // order against the clicked view's id.
        Tracker.onClick(v)
        when (v.id) {
            R.id.tvItemAreaName -> {
                // The position tag must hold an Int, because the cast is unchecked.
                val pos = v.getTag(R.id.position) as Int
                onClickArea(adapter.getItem(pos))
                LyStatisticHelper.searchPageClick("逐级查找")
            }
            binding.stepFindBack.id -> {//逐级查询点击返回
                // At the province level there is nothing to go back to, so only the title bar is
                // hidden.
                if (mCurrentSelectLevel == firstLevel) {
                    //找回按钮隐藏
                    binding.stepFindTitleRoot.visibility = View.GONE
                } else if (mCurrentSelectLevel == secondLevel) {
                    //找回按钮隐藏
                    binding.stepFindTitleRoot.visibility = View.GONE
                    // Restores the province list as it now stands, expanded or collapsed. The
                    // expand button comes back only when needExpand is set.
                    adapter.setNewData(provinceAreaInfoList)
                    mCurrentSelectLevel = firstLevel
                    binding.tvExpand.visibility = if (needExpand) View.VISIBLE else View.GONE
                } else if (mCurrentSelectLevel == thirdLevel) {
                    //找回按钮显示显示之前选择的省份名称
                    selectProvinceAreaInfoResponseEntity?.let {
                        if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                            binding.stepFindTitleRoot.visibility = View.VISIBLE
                            binding.tvStepFindTitle.text = selectProvinceAreaInfoResponseEntity!!.areaName
                        }
                    }
                    adapter.setNewData(cityAreaInfoList)
                    mCurrentSelectLevel = secondLevel
                    binding.tvExpand.visibility = View.GONE
                } else if (mCurrentSelectLevel == fourthLevel) {
                    // Going back from level 4 restores the cached districts and shows the chosen
                    // city's name.
                    selectCityAreaInfoResponseEntity?.let {
                        if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                            binding.stepFindTitleRoot.visibility = View.VISIBLE
                            binding.tvStepFindTitle.text = selectCityAreaInfoResponseEntity!!.areaName
                        }
                    }
                    adapter.setNewData(districtAreaInfoList)
                    mCurrentSelectLevel = thirdLevel
                    binding.tvExpand.visibility = View.GONE
                }
            }
            binding.tvExpand.id -> {//展开按钮
                LyStatisticHelper.searchPageClick(binding.tvExpand.text.toString())
                if (expandState == TsChangeListener.State.COLLAPSED) {//列表处于折叠状态，点击后展开
                    binding.tvExpand.text = "收起更多城市"
                    expandState = TsChangeListener.State.EXPANDED
                    // Expanding appends the held-back provinces after the first collapsedCount
                    // items.
                    adapter.addData(provinceCollapsedAreaInfoList)
                } else {//列表处于展开状态，点击后折叠
                    binding.tvExpand.text = "更多城市"
                    expandState = TsChangeListener.State.COLLAPSED
                    // Example: with collapsedCount 15 and 19 held-back provinces, those 19 entries
                    // are removed from provinceAreaInfoList, and positions 15 through 33 are
                    // reported as removed.
                    provinceAreaInfoList.removeAll(provinceCollapsedAreaInfoList.toSet())
                    adapter.notifyItemRangeRemoved(collapsedCount, provinceCollapsedAreaInfoList.size)
                }
            }
            binding.rlTopLocationRoot.id -> {
                // Starts location with the tag "location8" and mAddListener, whose finishActivity
                // closes the hosting activity.
                LyEdSubDelegateService.getInstance().startLocation(mActivity, mAddListener, "location8")
            }
        }
    }

    /**
     * For an area that is already followed, the switch event is posted here when offline, and by
     * requestSaveAttentionCity when online. Areas that are neither isLastArea nor cityType 4 or above
     * are stored as the selection for the current level and their children are fetched. Anything
     * else is saved directly.
     */
    fun onClickArea(areaInfoResponseEntity: LyAreaInfoResponseEntity?) {
        if (areaInfoResponseEntity == null) return
        LyStatisticHelper.addcityClick(areaInfoResponseEntity.areaName, "4")
        // The source is stamped before any branch, so both the switch and the add paths carry it.
        areaInfoResponseEntity.source = mSource
        if (areaInfoResponseEntity.isHasAttentioned && !TsNetworkUtils.isNetworkAvailable(mContext)) {//之前已添加
            var entity = LyWeatherCityHelper.getUserAttentionCityEntity(areaInfoResponseEntity)
            EventBus.getDefault().post(SwichAttentionDistrictEvent(entity))
        }

        // Offline taps always stop here with a network toast, including after the switch event
        // above.
        if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils3.showShortText(mContext.resources.getString(R.string.xt_current_network_exception_please_check_netwrok_hint))
            return
        }
        // Example: a city with isLastArea false and cityType 2, tapped at level 2, becomes
        // selectCityAreaInfoResponseEntity. Its districts are then fetched with currentLevel 2,
        // and showAreaInfo moves the list to level 3.
        if (!areaInfoResponseEntity.isLastArea && areaInfoResponseEntity.cityType < 4) {//不是最后选择的一级
            if (mCurrentSelectLevel == firstLevel) {
                selectProvinceAreaInfoResponseEntity = areaInfoResponseEntity
            } else if (mCurrentSelectLevel == secondLevel) {
                selectCityAreaInfoResponseEntity = areaInfoResponseEntity
            } else if (mCurrentSelectLevel == thirdLevel) {
                selectDistrictAreaInfoResponseEntity = areaInfoResponseEntity
            }
            // context comes from the holder's base class and is only used for toasts in the
            // callbacks.
            this.getAreaInfo(context, areaInfoResponseEntity, mCurrentSelectLevel)
        } else {//最后选择的一级
            this.requestSaveAttentionCity(areaInfoResponseEntity)
        }
    }

    //添加
    fun requestSaveAttentionCity(areaInfoResponseEntity: LyAreaInfoResponseEntity) {
        areaInfoResponseEntity.source = mSource
        // isHasAttentioned is set by showAreaInfo only for final areas whose areaCode is in
        // hasAttentionedCityMaps. For those, a switch event is posted instead of a second insert.
        if (areaInfoResponseEntity.isHasAttentioned) {//之前已添加
            var entity = LyWeatherCityHelper.getUserAttentionCityEntity(areaInfoResponseEntity)
            EventBus.getDefault().post(SwichAttentionDistrictEvent(entity))
        } else {//之前没添加
            //不足9个自动添加
            val attentionCityCounts = LyDBSubDelegateService.getInstance().queryAttentionCityCounts()
            // The limit is 9 followed cities. Example: with 8 stored the city is inserted and the
            // event is posted. With 9 the max-count toast shows and the activity stays open.
            if (attentionCityCounts < 9) {
                var districtEntity = LyWeatherCityHelper.getUserAttentionCityEntity(areaInfoResponseEntity)
                LyDBSubDelegateService.getInstance().insertCity(districtEntity)
                // The watch is notified right after the database insert, before the add event is
                // posted.
                LyEdSubDelegateService.getInstance().notificationHWWatch()
                districtEntity.source = mSource
                EventBus.getDefault().post(AddAttentionDistrictEvent(districtEntity))
                if (isActivity) {
                    LyStatisticHelper.firstAddPageClick("点击逐级添加最后一级")
                }
            } else {
                ToastUtils3.showShortText(context.getString(R.string.xt_add_city_max_hint_prefix) + "9" + context.resources.getString(R.string.xt_add_city_max_hint_suffix))
                return
            }
        }
        // Both the switch and the add paths reach this line. The activity is only closed when the
        // host is LySearchWeatherActivity.
        if (mActivity is LySearchWeatherActivity) {
            mActivity.finish()
        }
    }

    fun setSource(source: String?) {
        // A null or empty source becomes "", so mSource is never null.
        mSource = if (TextUtils.isEmpty(source)) "" else source!!
    }

    fun showAreaInfo(level: Int, areaInfoResponseEntitys: List<LyAreaInfoResponseEntity>?) {
        if (areaInfoResponseEntitys.isNullOrEmpty()) return
        for (areaInfoResponseEntity in areaInfoResponseEntitys) {
            val areaCode = areaInfoResponseEntity.areaCode
            // Only final areas (isLastArea, or cityType 4 and above) are marked as followed.
            // Non-final followed areas still drill down when tapped.
            if (!areaCode.isNullOrEmpty() && hasAttentionedCityMaps[areaCode] != null) {
                if (areaInfoResponseEntity.isLastArea || areaInfoResponseEntity.cityType >= 4) {
                    areaInfoResponseEntity.isHasAttentioned = true
                }
            }
        }
        //隐藏展开更多按钮
        if (level == firstLevel) {//查询的是省数据，展示市
            cityAreaInfoList.clear()
            cityAreaInfoList.addAll(areaInfoResponseEntitys)
            selectProvinceAreaInfoResponseEntity?.let {
                if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = selectProvinceAreaInfoResponseEntity!!.areaName
                }
            }
            mCurrentSelectLevel = secondLevel
            binding.tvExpand.visibility = View.GONE
            adapter.setNewData(areaInfoResponseEntitys as List<LyAreaInfoResponseEntity>)
        } else if (level == secondLevel) {//查询的是市数据，展示区县

            districtAreaInfoList.clear()
            districtAreaInfoList.addAll(areaInfoResponseEntitys)
            selectCityAreaInfoResponseEntity?.let {
                if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = selectCityAreaInfoResponseEntity!!.areaName
                }
            }
            mCurrentSelectLevel = thirdLevel
            binding.tvExpand.visibility = View.GONE
            adapter.setNewData(areaInfoResponseEntitys as List<LyAreaInfoResponseEntity>)

        } else if (level == thirdLevel) {//查询的是区县数据，展示乡镇
            // Level 4 items are not cached, because no deeper level can go back to them.
            selectDistrictAreaInfoResponseEntity?.let {
                if (!TextUtils.isEmpty(it.areaName) && mContext != null) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = selectDistrictAreaInfoResponseEntity!!.areaName
                }
            }

            mCurrentSelectLevel = fourthLevel
            binding.tvExpand.visibility = View.GONE
            adapter.setNewData(areaInfoResponseEntitys as List<LyAreaInfoResponseEntity>)
        }
    }

    override fun bindData(bean: TsCommItemBean?, payloads: MutableList<Any>?) {
        // A null bean is ignored. A bind with no payloads sets up the whole picker: grid, province
        // data, followed-city map and click listeners.
        if (bean == null) return
        if (payloads.isNullOrEmpty()) {//省市初始化
            setRecyclerView()
            initProvinceAreaInfoList()
            // Must run before any tap, because showAreaInfo relies on this map to flag followed
            // final areas.
            localHasAttentionedCitys()
            binding.stepFindBack.setOnClickListener(this)
            ViewClickUtils.setClickListener(binding.tvExpand, this)
            // The location row is hidden on every full bind, so its branch in onClick is
            // unreachable from this holder's setup.
            binding.rlTopLocationRoot.visibility = View.GONE
        } else {
            try {
                val size = payloads.size
                for (i in 0 until size) {

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
