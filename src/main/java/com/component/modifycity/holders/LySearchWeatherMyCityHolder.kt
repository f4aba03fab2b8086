/*
 * Shows and edits the user's followed cities in a two-column grid, keeping one shared in-memory
 * list in step with the city database services, the adapter and a drawer listener. The list is
 * kept sorted. When no entry has isPosition 1, a blank locationEntity may sit at index 0, and
 * sorting and the delete index arithmetic both work around it. A deletion starts in
 * clickDeleteCity, passes through confirmDeleteDefaultCity for default cities, and ends in one of
 * three completion methods that trim the list, notify the adapter and broadcast the change.
 * Location, default-city and weather updates arrive through the click handlers and the public
 * refresh methods.
 */
package com.component.modifycity.holders

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.component.modifycity.adapters.LySearchWeatherMyCityAdapter
import com.component.modifycity.callbacks.LyChooseCallback
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherMyCityBinding
import com.component.modifycity.dialog.LyCityDialogHelper
import com.component.modifycity.mvp.ui.popup.LySearchWeatherCityPopup
import com.component.modifycity.mvp.ui.popup.LySearchWeatherLabelPopup
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity

import java.util.ArrayList
import java.util.LinkedList

import unnamed.ActivityFinisher
import unnamed.ClickGuard
import unnamed.DateHelper
import org.simple.eventbus.EventBus
import unnamed.LeftDrawerListener
import unnamed.Logger
import com.dallelor.main.app.LyMainApp
import unnamed.ToastUtils3

/**
 * Serves as the click handler for the binding's buttons, for the grid's item and child views, and
 * for the city popup. bindData must run with an empty payload before any of these clicks are
 * wired.
 */
class LySearchWeatherMyCityHolder(
    val mActivity: FragmentActivity?,
    val mBinding: LyLayoutItemSearchWeatherMyCityBinding,
    lifecycle: Lifecycle? = null,
    val listener: View.OnClickListener? = null
) : TsCommItemHolder<TsCommItemBean>(mBinding.root), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * 是否显示编辑按钮：默认不显示
     * 0不显示；1删除；
     */
    var editState = 0;

    //关注城市集合
    var attentionCityWeatherModels: MutableList<AttentionCityEntity>? = LinkedList<AttentionCityEntity>()

    /**
     * Told when a city is opened, deleted or made default, so the drawer's own city list can
     * follow.
     */
    var leftDrawerListener: LeftDrawerListener? = null

    /**
     * Only the value "remind" changes routing, by sending the after-location jump to the remind
     * tab. setSource turns null into an empty string.
     */
    var mSource: String? = ""
    //定位城市信息实体
    var locationEntity: AttentionCityEntity? = null

    /**
     * Built on first access over whatever list attentionCityWeatherModels holds at that moment.
     * Later list swaps reach it through setNewData. The holder receives both item and child
     * clicks.
     */
    val myAdapterXt: LySearchWeatherMyCityAdapter by lazy {
        LySearchWeatherMyCityAdapter(attentionCityWeatherModels).apply {
            this.setOnItemChildClickListener(this@LySearchWeatherMyCityHolder)
            this.setOnItemClickListener(this@LySearchWeatherMyCityHolder)
        }
    }

    /**
     * The holder is handed to this popup, and the tvCity branch of onClick dismisses this same
     * popup after a city is picked.
     */
    val cityPopup: LySearchWeatherCityPopup by lazy { LySearchWeatherCityPopup(mContext, this) }

    val labelPopup: LySearchWeatherLabelPopup by lazy { LySearchWeatherLabelPopup(mContext) }

    /**
     * 定位点击事件回调监听
     */
    private val mAddListener: ActivityFinisher = object : ActivityFinisher {
        // Runs when location finishes and opens whatever entry sits at index 0. On an empty list
        // get(0) throws, and the catch below swallows it, so nothing opens. Example: when mSource
        // is "remind", the remind-tab event is posted after 1000 ms; any other source posts the
        // home-tab event at once.
        override fun finishActivity() {
            try {
                val attentionCityEntity = attentionCityWeatherModels?.get(0)
                if (attentionCityEntity != null) {
                    leftDrawerListener?.onCityClicked(attentionCityEntity.areaCode)
                    if (!TextUtils.isEmpty(mSource) && TextUtils.equals(mSource, "remind")) {
                        if (!TextUtils.isEmpty(mSource) && TextUtils.equals(mSource, "remind")) {
                            LyMainApp.postDelayed( {
                                EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.REMIND_TAB, mSource))
                            }, 1000)

                        }
                    } else {
                        EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.HOME_TAB))
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initMineCityView() {
        mBinding.attentionRcl.setupGridLayoutManager(2, 0, false, false)
        // An unbounded cache keeps every city cell's view built once instead of recycling it.
        mBinding.attentionRcl.setItemViewCacheSize(Int.MAX_VALUE)
        mBinding.attentionRcl.adapter = myAdapterXt
    }

    /**
     * 判断当前城市是否是最后一个城市
     */
    private fun isLastCity(): Boolean {
        // Example: a single entry means one city is left. With locationEntity present, a size of 2
        // means that blank entry plus one real city. Both cases block further deletion.
        if (attentionCityWeatherModels!!.size == 1) {
            return true
        } else if (locationEntity != null) {
            if (attentionCityWeatherModels!!.size == 2) {
                return true
            }
        }
        return false
    }

    private fun refreshAttentionCity() {
        // Reloads the whole set from the database and replaces the in-memory list, so order and
        // the blank location entry are rebuilt by updateAttentionCityUI.
        val attentionCityWeatherModels = LyDBSubDelegateService.getInstance().queryAllAttentionCitys()
        updateAttentionCityUI(attentionCityWeatherModels)

        refreshPushCity();
    }

    private fun refreshPushCity() {
    }

    private fun showLocationRoot(visibility: Boolean) {
        if (attentionCityWeatherModels != null) {
            // Index 0 is read before the visibility branch, and an empty list gives null here.
            val attentionCityEntity = attentionCityWeatherModels!!.getOrNull(0)
            // Each call with true creates a new locationEntity, but it is inserted at index 0 only
            // when the list already has a first element. On an empty list the field is set and the
            // grid is left unchanged.
            if (visibility) {
                locationEntity = AttentionCityEntity()
                if (attentionCityEntity != null) {
                    attentionCityWeatherModels!!.add(0, locationEntity!!)
                    myAdapterXt.setNewData(attentionCityWeatherModels)
                }
            } else {
                locationEntity = null
                if (attentionCityEntity == null) {
                    attentionCityWeatherModels!!.removeAt(0)
                    myAdapterXt.setNewData(attentionCityWeatherModels)
                }
            }
        }
    }

    /**
     * Keeps the blank location entry pinned first: it is taken off index 0, the rest are sorted by
     * AttentionCityEntity's natural order, and it is put back. Without this step it would be
     * sorted in among the real cities.
     */
    private fun sortAttentionCityWeather() {
        if (locationEntity != null) {
            attentionCityWeatherModels?.removeAt(0)
            attentionCityWeatherModels?.sort()
            attentionCityWeatherModels?.add(0, locationEntity!!)
        } else {
            attentionCityWeatherModels?.sort()
        }
    }

    fun clickDeleteCity(position: Int) {
        attentionCityWeatherModels?.let {
            // The last-city guard runs before the range check, so it fires even for an
            // out-of-range position.
            if (isLastCity()) {
                ToastUtils3.helper.info("最少留一个定位或者关注城市")
                return
            }
            if (position >= it.size) {
                return
            }
            val toBeDeleteAttentionCity = it[position]
            Logger.logger.debug(TAG, TAG + "->clickDeleteCity()->position:" + position + ",将要被删除的城市:" + toBeDeleteAttentionCity.cityName)
            if (TextUtils.isEmpty(toBeDeleteAttentionCity.areaCode)) return  // 区域为空不做任何操作
            LyStatisticHelper.editcityClick(toBeDeleteAttentionCity.cityName, "5")
            // A default city needs confirmation and a successor, so it goes through the dialog and
            // confirmDeleteDefaultCity instead of the direct paths below.
            if (toBeDeleteAttentionCity.isDefaultCity()) {
                LyCityDialogHelper.showDeleteDefaultCityConfirmDialog(
                    context,
                    object : LyChooseCallback {
                        override fun clickConfirm() {
                            confirmDeleteDefaultCity(toBeDeleteAttentionCity, position)
                            // This runs after confirmDeleteDefaultCity and only once the city has
                            // left the list.
                            if (1 == toBeDeleteAttentionCity.isPosition && attentionCityWeatherModels?.none { city -> city === toBeDeleteAttentionCity } == true) {// 删除完成后直接重置经纬度相关信息
                                LyEdSubDelegateService.getInstance().resetLatLonEmpty()
                            }
                        }
                        override fun clickCancel() {
                            // do nothing
                        }
                    }
                )
                return
            }
            if (1 == toBeDeleteAttentionCity.isPosition ) {    // 删除定位城市
                // The database delete happens first. The lat/lon reset and the insertion of the
                // blank location entry follow only when it succeeds.
                var deleteResult: Boolean = LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity)
                if (deleteResult) {
                    LyEdSubDelegateService.getInstance().resetLatLonEmpty()
                    // 显示置顶定位布局
                    showLocationRoot(true)
                }
                // Example: the located city is at position 0, and showLocationRoot(true) inserts
                // the blank entry at 0, pushing the city to 1, so index 0 + 1 is removed. On
                // failure nothing was inserted, so the original index is kept.
                dealDeleteComplete( deleteResult,if (deleteResult) position + 1 else position, toBeDeleteAttentionCity)
            } else {  // 删除非定位城市
                // deleteCity runs before the completion call, and that call changes the list only
                // when deleteCity returned true.
                dealDeleteOrdinaryCityComplete( LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity),position, toBeDeleteAttentionCity)
            }
        }
    }

    /**
     * 删除默认城市，并把排序后的下一个非默认城市设为默认城市
     */
    fun confirmDeleteDefaultCity(toBeDeleteDefaultCity: AttentionCityEntity, position: Int) {
        var deleteResult = false // 删除结果标记
        // step1.修改数据库中默认城市数据，从城市集合中获取一个新的非默认城市，修改其isDefault为1
        var newDefaultAttentionCity: AttentionCityEntity? = null
        // Works on a sorted copy so that the search for a successor neither reorders nor changes
        // the shared list.
        val tempList: ArrayList<AttentionCityEntity> = ArrayList<AttentionCityEntity>()
        tempList.clear()
        tempList.addAll(attentionCityWeatherModels!!)
        tempList.sort()
        var secondDefaultCity = false
        // Walks the sorted copy and skips the city being deleted, matched with equals. If another
        // default city comes up, secondDefaultCity is set and stays set. The first non-default
        // city found becomes the successor and ends the walk. Example: sorted [A default being
        // deleted, B non-default, C] gives successor B.
        for (modifyCity in tempList) {
            if (modifyCity != null) {
                if (modifyCity == toBeDeleteDefaultCity) {
                    continue
                }
                if (modifyCity.isDefaultCity) {
                    secondDefaultCity = true
                } else {
                    newDefaultAttentionCity = modifyCity
                    break
                }
            }
        }
        if (secondDefaultCity) { // 当下一个城市是真实的默认城市 删除需要当前被删除的默认城市
            deleteResult =
                LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
        } else {    // 当下一个城市不是默认城市
            // With no other default city and no non-default city, deleteResult stays false and the
            // failure toast follows.
            if (newDefaultAttentionCity != null) {
                deleteResult =
                    LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
                if (deleteResult) {
                    // 更新存储数据库中下一个城市的默认城市设置
                    newDefaultAttentionCity.isDefault = 1
                    // The successor is promoted only after the delete succeeds, so a failed delete
                    // leaves the old default in place.
                    LyDBSubDelegateService.getInstance().updateCity(newDefaultAttentionCity)
                }
            }
        }
        if (deleteResult && 1 == toBeDeleteDefaultCity.isPosition) {// 删除的是定位城市
            // 放在删除操作前执行置顶定位城市的显示逻辑
            showLocationRoot(true)
        }
        // Uses the same index shift as clickDeleteCity: the blank entry just inserted at 0 moves
        // the deleted city down one slot.
        dealDeleteDefaultCityComplete(deleteResult,if (deleteResult && 1 == toBeDeleteDefaultCity.isPosition) position + 1 else position, toBeDeleteDefaultCity)
    }

    /**
     * 正常的删除操作之后的逻辑处理
     */
    fun dealDeleteComplete(deleteResult: Boolean, position: Int, toBeDeleteAttentionCity: AttentionCityEntity) {

        // Serves the located-city path. It removes the entry without re-sorting, then
        // resetDefaultCityInfo(null) picks a city from the database to announce.
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            myAdapterXt.notifyItemRemoved(position)
            /**删除完成之后，刷新左侧城市列表中动态城市数据，具体而言可以简化为region和delete操作对应的城市名称 */
            leftDrawerListener?.onCityDeleted(toBeDeleteAttentionCity)

            LyEdSubDelegateService.getInstance().notificationHWWatch()
            // 重置默认城市信息的展示
            resetDefaultCityInfo(null)
        } else {
            ToastUtils3.helper.info("删除失败")
        }
    }

    private fun dealDeleteOrdinaryCityComplete(deleteResult: Boolean, deletePosition: Int, deletedAttentionCity: AttentionCityEntity) {
        // The removal is followed by a re-sort that keeps the blank location entry first. Only the
        // removed slot is reported to the adapter.
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(deletePosition)
            sortAttentionCityWeather()
            myAdapterXt.notifyItemRemoved(deletePosition)
            leftDrawerListener?.onCityDeleted(deletedAttentionCity)
            LyEdSubDelegateService.getInstance().notificationHWWatch()
        } else {
            ToastUtils3.helper.info("删除失败")
        }
    }

    /**
     * 删除默认城市之后的逻辑处理
     */
    fun dealDeleteDefaultCityComplete(deleteResult: Boolean, position: Int, toBeDeleteAttentionCity: AttentionCityEntity) {
        // Refreshes the whole adapter because the default city changed and sorting may have moved
        // entries.
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            sortAttentionCityWeather()
            myAdapterXt.notifyDataSetChanged()
            LyEdSubDelegateService.getInstance().notificationHWWatch()
            // 通知左侧城市列表该城市已删除
            leftDrawerListener?.onCityDeleted(toBeDeleteAttentionCity)

            // 重置默认城市信息的展示
            resetDefaultCityInfo(null)

            refreshPushCity();
        } else {
            ToastUtils3.helper.info("删除失败")
        }
    }

    /**
     * 管理城市
     */
    fun edit() {
        LyStatisticHelper.editcityClick("edit", "0")
        // editState flips between 0 and 1. The adapter gets the new value last, so the grid
        // changes mode together with the button.
        if (editState == 0) {
            editState = 1
            mBinding.ecEditBtn.text = "完成"
            mBinding.ecEditBtn.setBackgroundResource(R.drawable.bg_ec_edit_btn2)
        } else {
            editState = 0
            mBinding.ecEditBtn.text = mContext.resources.getString(R.string.xt_hedit_city)
            mBinding.ecEditBtn.setBackgroundResource(R.drawable.bg_ec_edit_btn1)
        }
        myAdapterXt.editState = editState
    }


    fun judgeShowTopLocationLayout() {
        // A null list counts as having no located city. Otherwise the blank location entry is
        // wanted exactly when no entry has isPosition 1.
        if (attentionCityWeatherModels == null) {
            showLocationRoot(true)
            return
        }
        val notExist: Boolean = attentionCityWeatherModels?.any {
            it != null && it.isPosition == 1
        }?.not() ?: true
        showLocationRoot(notExist)
    }

    fun locationSuccessUpdate() {
        // 刷新关注城市信息
        refreshAttentionCity()
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        val id = v.id
        if (id == R.id.tvCity) {
            // The position comes from the view's tag under R.id.position, and the cast fails if
            // that tag is not an Int. This branch runs before the fast-click check, so popup picks
            // are not throttled.
            var index = v.getTag(R.id.position) as Int
            if (TsNetworkUtils.isNetworkAvailable(context)) {
                cityPopup.dismiss()
                setDefaultCity(index)
                refreshPushCity();
            } else {
                ToastUtils3.helper.info( context.resources.getString(R.string.xt_toast_string_tips_no_net) )
            }
        }
        if (ClickGuard.isFastClick()) return
        // Starts location with mAddListener, so a successful fix opens the first list entry and
        // switches tabs.
        if (id == R.id.rlTopLocationRoot) {
            LyStatisticHelper.searchPageClick("定位")
            // 置顶定位布局
            LyEdSubDelegateService.getInstance().startLocation(mActivity, mAddListener, mSource, "location11")

        } else if (id == R.id.ecEditBtn) {
            edit()
            LyStatisticHelper.searchPageClick("编辑")
        }
    }

    /**
     * 显示城市编辑区域点击事件执行具体的城市删除、定位流程
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val id = view.id
        // Every child click, including delete and set-default, passes the fast-click guard first.
        if (ClickGuard.isFastClick()) return
        if (id == R.id.tvDelete) {
            // Delete and set-default both need a network connection. Starting location and opening
            // a city do not.
            if (TsNetworkUtils.isNetworkAvailable(context)) {
                clickDeleteCity(position)
                LyStatisticHelper.searchPageClick("删除")
            } else {
                ToastUtils3.helper.info( context.resources.getString(R.string.xt_toast_string_tips_no_net))
            }
        } else if (id == R.id.tvDefaultCity) {
            if (TsNetworkUtils.isNetworkAvailable(context)) {
                setDefaultCity(position)
            } else {
                ToastUtils3.helper.info( context.resources.getString(R.string.xt_toast_string_tips_no_net))
            }
        } else if (id == R.id.startLocation) {
            LyStatisticHelper.searchPageClick("定位")

            // 定位流程
            LyEdSubDelegateService.getInstance().startLocation(mActivity, mAddListener, mSource, "定位权限查天气页面")
        } else if (id == R.id.rlRoot) {
            // Opens the tapped city through the drawer listener and switches to the home tab.
            attentionCityWeatherModels?.get(position)?.let {
                leftDrawerListener?.onCityClicked(it.areaCode)
                EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.HOME_TAB))
                LyStatisticHelper.searchPageClick("查看更详细天气")
            }
        }
    }

    /**
     * 关注城市列表点击事件，
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        refreshPushCity();
    }

    //更新实时的关注城市的天气信息
    fun refreshTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        Logger.logger.debug("SettingFragment", "===22222==" + editUpDateEntity?.skyDayValue)
        if (TextUtils.isEmpty(areaCode)) return
        // The entity returned is the list's own object, changed in place, so both the database
        // save and updateItemData see the new values.
        val entity = getUpdateAttentionCity(areaCode!!, editUpDateEntity)
        LyDBSubDelegateService.getInstance().updateCity(entity)
        entity?.let {
            myAdapterXt.updateItemData(it)
        }

        refreshPushCity();
    }

    /**
     * 重置默认城市的信息
     */
    fun resetDefaultCityInfo(newDefaultCity: AttentionCityEntity?) {
        var defaultCity = newDefaultCity
        // When given a city, it is announced only if the database holds no located city, because a
        // located city takes precedence.
        if (defaultCity != null) {
            // 没有定位城市时，通知定位城市变更为新的默认城市
            if (LyDBSubDelegateService.getInstance().locationedCity == null) {
                LyEdSubDelegateService.getInstance().locationCityChangeEvent(defaultCity.areaCode, defaultCity.cityName)
            }
        } else {
            // Without a given city, the located city is used, or else the default city. Example:
            // with no located city and default city X, X is announced and passed on.
            // dealDeskPushCityInfo receives the resolved city even when it is null.
            defaultCity = LyDBSubDelegateService.getInstance().locationedCity
            if (defaultCity == null) {
                defaultCity = LyDBSubDelegateService.getInstance().defaultedCity
            }
            if (defaultCity != null) {
                LyEdSubDelegateService.getInstance().locationCityChangeEvent(defaultCity.areaCode, defaultCity.cityName)
            }
        }
        LyEdSubDelegateService.getInstance().dealDeskPushCityInfo(defaultCity)
    }

    /**
     * 设置默认城市逻辑,将点击到的城市设置为默认城市
     */
    fun setDefaultCity(position: Int) {
        if (attentionCityWeatherModels == null || position < 0 || position > attentionCityWeatherModels!!.size)
            return
        val newDefaultEntity: AttentionCityEntity = attentionCityWeatherModels!![position]
        if (newDefaultEntity.isDefaultCity) return
        LyStatisticHelper.editcityClick(newDefaultEntity.cityName, "6")

        var curDefaultCity: AttentionCityEntity? = null
        // Finds the current default by scanning the list. If there is none, nothing changes.
        for (entity in attentionCityWeatherModels!!) {
            if (entity != null && entity.isDefaultCity) {
                curDefaultCity = entity
                break
            }
        }
        if (curDefaultCity == null) return
        // The manual-choice flag is saved before the identity check, so it is recorded even when
        // that check returns.
        LyDBSubDelegateService.getInstance().saveManualSetDefaultCityFlag(true)
        //如果点击的城市和当前的默认城市相同
        if (curDefaultCity === newDefaultEntity) {
            return
        }
        //开始更新默认的城市信息
        LyDBSubDelegateService.getInstance().updateDefaultCity(curDefaultCity, newDefaultEntity)
        //重新更新数据排序(排序后的)
        sortAttentionCityWeather()

        //更新完排序再调用一次更新
        resetDefaultCityInfo(newDefaultEntity)

        leftDrawerListener?.onDefaultCityChanged()

        // The database update, re-sort, announcement and drawer callback all happen before this
        // full refresh, so the adapter draws the sorted list.
        myAdapterXt.notifyDataSetChanged()
        LyStatisticHelper.searchPageClick("更改提醒城市")
    }

    /**
     * 设置来源
     */
    fun setSource(source: String?) {
        // Null and empty input both become "".
        if (TextUtils.isEmpty(source))
            mSource = ""
        else
            mSource = source
    }


    /**
     * 更新关注城市列表
     */
    fun updateAttentionCityUI(list: MutableList<AttentionCityEntity>) {
        // The caller's list becomes the shared list itself, so later edits here change that same
        // object. It is sorted before judgeShowTopLocationLayout, so any blank location entry
        // lands ahead of a sorted list.
        attentionCityWeatherModels = list
        attentionCityWeatherModels?.sort()
        judgeShowTopLocationLayout()
        //设置我的关注城市列表数据
        myAdapterXt.setNewData(attentionCityWeatherModels)

        refreshPushCity();
    }

    /**
     * 更新我的关注城市用户最新展示的方法
     */
    override fun bindData(t: TsCommItemBean?, payload: MutableList<Any>?) {
        if (t == null) return
        // An empty payload means a full bind: grid setup and click wiring happen only here.
        // Add-more clicks go to the external listener, not to the holder.
        if (payload.isNullOrEmpty()) {
            initMineCityView()

            mBinding.rlTopLocationRoot.setOnClickListener(this)
            mBinding.ecEditBtn.setOnClickListener(this)
            mBinding.rlAddMore.setOnClickListener(listener)

        } else try {
            val size = payload.size
            for (i in 0 until size) {

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getUpdateAttentionCity(
        cityId: String,
        editUpDateEntity: EditUpDateEntity?
    ): AttentionCityEntity? {
        var tempEntity: AttentionCityEntity? = null
        // Returns null when either the list or the update is null.
        if (attentionCityWeatherModels == null || editUpDateEntity == null) return tempEntity
        for (attentionCityWeatherModel in attentionCityWeatherModels!!) {
            if (attentionCityWeatherModel == null) continue
            // isToday is checked for every candidate, so data that is not for today never matches
            // any city.
            if (TextUtils.equals(cityId, attentionCityWeatherModel.areaCode)
                && editUpDateEntity.isToday
            ) {
                tempEntity = attentionCityWeatherModel
                break
            }
        }
        if (tempEntity != null) {
            // 更新天气信息使用
            if (!TextUtils.isEmpty(editUpDateEntity.skyDayValue)) tempEntity.skyCondition =
                editUpDateEntity.skyDayValue
            val currentDate = DateHelper.formatCurDate(editUpDateEntity.curDate)
            // Example: a formatted date of 19 characters yields a 10-character prefix for
            // weatherInfoYYYYMMDD and a 16-character prefix for weatherDate. A string of 11 to 16
            // characters sets only the first.
            if (!TextUtils.isEmpty(currentDate) && currentDate.length > 10) {
                tempEntity.weatherInfoYYYYMMDD =
                    currentDate.substring(0, 10)
                if (currentDate.length > 16) tempEntity.weatherDate =
                    currentDate.substring(0, 16)
            }
            // The temperatures are stored as strings by concatenating them with "".
            tempEntity.highestTemperature = "" + editUpDateEntity.maxTemp
            tempEntity.lowestTemperature = "" + editUpDateEntity.minTemp

            tempEntity.sunRiseTime = editUpDateEntity.sunRiseTime
            tempEntity.sunSetTime = editUpDateEntity.sunSetTime
        }
        Logger.logger.debug("SettingFragment", "===333333==" + tempEntity?.cityName + "=====" + tempEntity?.skyCondition)

        return tempEntity
    }

}
