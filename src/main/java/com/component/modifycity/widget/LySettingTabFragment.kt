/*
 * Runs a settings tab that shows the user's attention cities, push and notification-bar switches,
 * an account and VIP area, and a list of entries that open other screens. initData registers the
 * fragment on EventBus, sizes or hides the status-bar placeholder, builds every section through
 * initView, wires clicks in initListener, and loads the cities from LyDBSubDelegateService into
 * the adapter. attentionCityWeatherModels is the shared state: the adapter shows it, and deletions
 * and default-city changes update both the database and this list before they notify the adapter
 * and mLeftListener. EventBus subscribers for login, logout, pay, bind and config events re-read
 * user state, and onDestroy unregisters them. onResume re-reads the switch values, the
 * notification permission, the update hint and the feedback red dot each time the tab becomes
 * visible.
 */
package com.component.modifycity.widget

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.event.TsNoAdEvent
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.common_sdk.event.TsUpdateConfigEvent
import com.component.modifycity.ad.LyAdHelper
import com.component.modifycity.ad.LyTabInsertAdHelper
import com.component.modifycity.adapters.LySettingAttentionCityAdapter
import com.component.modifycity.callbacks.LyChooseCallback
import com.component.modifycity.databinding.LySettingTabLayoutViewBinding
import com.component.modifycity.dialog.LyCityDialogHelper
import com.component.modifycity.mvp.ui.activity.LyFontSettingActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.modifycity.service.LySettingPlugService
import com.component.modifycity.service.LyUserDelegateService
import com.component.modifycity.utils.getShowName
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.jess.arms.di.component.AppComponent
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate
import com.service.feedback.HelperFeedbackService
import com.service.upgrade.service.OsUpgradeServiceDelegate
import com.service.user.UserService
import com.service.user.bean.OsUserCenter
import com.service.user.event.MapPaySuccessEvent
import com.service.user.event.OsBindWechatEvent
import com.service.user.event.OsLoginEvent
import com.service.user.event.OsLogoutEvent
import com.service.user.event.OsPayEvent

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.ActivityFinisher
import unnamed.ConfigHelper
import unnamed.AppFlags
import unnamed.CheckTokenCallback
import unnamed.LeftDrawerListener
import unnamed.ClickGuard
import unnamed.ConfigHolder
import unnamed.DateHelper
import unnamed.DeviceInfoUtils
import unnamed.FontConfig
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.ConfigManager
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.ToastUtils3

/**
 * The one fragment instance is the click listener for its own views and for both child and row
 * clicks of the city adapter, so onClick and onItemChildClick tell sources apart only by view id.
 */
class LySettingTabFragment: TsAppBaseFragment<LySettingTabPresenter>(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Created in initMineCityView and replaced on every initView call; edit and the delete and
     * default-city paths dereference it with !!, so they must only run after initView.
     */
    var myAdapterXt: LySettingAttentionCityAdapter? = null

    /**
     * Used only as the log tag and prefix in clickDeleteCity.
     */
    val TAG: String = "LeftDrawerView"

    //可编辑状态
    var editState = 0

    /**
     * Starts as an empty list and is replaced by the database query in updateAttentionCityUI; the
     * shown code only ever assigns non-null lists. Adapter positions index straight into this
     * list, so it must hold the same order the adapter displays.
     */
    var attentionCityWeatherModels: MutableList<AttentionCityEntity>? = LinkedList()

    /**
     * Assigned in getBindView; any access before the view is inflated throws
     * UninitializedPropertyAccessException, so event handlers are registered only later, in
     * initData.
     */
    private lateinit  var mBinding: LySettingTabLayoutViewBinding

    /**
     * Resolved on first use, which is when initMoreView reads the font size label.
     */
    private val fontSizeHelper: FontConfig by lazy { FontConfig.instance }

    /**
     * Looked up from ServiceLocator on demand in onResume or on the help-and-feedback click; if
     * the router returns nothing it stays null and the null-safe calls do nothing.
     */
    var helperFeedbackService: HelperFeedbackService? = null

    var settingTabDelegateImpl : SettingTabDelegate ? = null

    /**
     * Set in onResume and cleared in onPause; updateConfig reads it so a config event rebuilds the
     * views only while the tab is visible.
     */
    var isResume: Boolean = false

    /**
     * Set through setLeftListener; every use is null-safe, so city clicks and deletions still work
     * on the list when no listener is attached.
     */
    var mLeftListener: LeftDrawerListener? = null

    private var mSourcePage: String = ""

    /**
     * Caches the router lookup in settingTabDelegateImpl; while the lookup keeps returning null,
     * every access queries the router again.
     */
    val settingServerDelegate : SettingTabDelegate?
        get() {
            if(settingTabDelegateImpl == null){
                settingTabDelegateImpl = ServiceLocator.getRouter().getService(SettingTabDelegate::class.java)
            }
            return  settingTabDelegateImpl
        }

    /**
     * Callback handed to startLocation from the location banner; when location finishes it opens
     * the first city in the sorted list and switches to the home tab.
     */
    private val mAddListener: ActivityFinisher = object :
        ActivityFinisher {
        override fun finishActivity() {
            try {
                // On an empty list get(0) throws IndexOutOfBoundsException, which the catch below
                // swallows, so nothing is opened.
                val attentionCityWeatherXt = attentionCityWeatherModels?.get(0)
                if (attentionCityWeatherXt != null) {
                    mLeftListener?.onCityClicked(attentionCityWeatherXt.areaCode)
                    EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.HOME_TAB))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {

        val AS_TAB: String = "asTab"

        /**
         * Stores the asTab flag in the arguments; initData reads it back and treats a missing
         * value as true.
         */
        fun newInstance(asTab: Boolean): LySettingTabFragment {
            val bundle = Bundle()
            bundle.putBoolean(AS_TAB, asTab)
            val fragment = LySettingTabFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflating without a parent means the root view gets no layout params from the container
        // at this point.
        mBinding = LySettingTabLayoutViewBinding.inflate(inflater)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupView(view: View?) {
    }

    override fun lazyFetchData() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // With no arguments, or no stored flag, the fragment behaves as a tab.
        val asTab = arguments?.getBoolean(AS_TAB)?: true

        // When not shown as a tab, the status-bar spacer and the city editing section are hidden
        // and the account state is checked at once. When shown as a tab, the spacer is made as
        // tall as the status bar so the content starts below it.
        if(!asTab){
            mBinding.weatherPlaceholderLeft.setVisibility(View.GONE)
            mBinding.editCityContainer.setVisibility(View.GONE)
            checkUserInfo()
        }else{
            val layoutParams = mBinding.weatherPlaceholderLeft.layoutParams
            layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
            mBinding.weatherPlaceholderLeft.setLayoutParams(layoutParams)
        }

        // Registers this fragment with the settings delegate, if the router provides one.
        settingServerDelegate?.setCurrentFragment(this)

        initView()

        initListener()
        // Must follow initView: updateAttentionCityUI hands the list to myAdapterXt with a
        // null-safe call, so loading before the adapter exists would leave the list undisplayed.
        refreshAttentionCity()

        ConfigManager.getInstance().requestConfig(context, null)
    }

    /**
     * Reloads every attention city from the database, shows it, and then refreshes the city names
     * on the push items.
     */
    private fun refreshAttentionCity(){
        val cityList = LyDBSubDelegateService.getInstance().queryAllAttentionCitys()
        updateAttentionCityUI(cityList)
        refreshPushCity()
    }

    /**
     * Replaces the list reference and sorts it in place by AttentionCityEntity's natural order, so
     * the caller's list is reordered too. The location banner check runs before the sort because
     * it only looks for any located city and does not depend on order.
     */
    fun updateAttentionCityUI(cityList: MutableList<AttentionCityEntity>){
        this.attentionCityWeatherModels = cityList
        judgeShowTopLocationLayout()
        attentionCityWeatherModels?.let {
            Collections.sort(it)
        }
        myAdapterXt?.setDatas(attentionCityWeatherModels)
    }

    fun locationSuccessUpdate() {
        refreshAttentionCity()
    }

    /**
     * 判断是否需要显示顶部开启定位布局
     */
    fun judgeShowTopLocationLayout() {
        // The banner stays visible unless at least one city has isPosition equal to 1; an empty or
        // null list therefore shows it.
        var isLocationedCityExit = false
        attentionCityWeatherModels?.let { list ->
            for (attentionCity in list) {
                if (attentionCity != null) {
                    if (1 == attentionCity.isPosition) {
                        isLocationedCityExit = true
                        break
                    }
                }
            }
        }
        if (isLocationedCityExit) {
            mBinding.rlTopLocationRoot.visibility = View.GONE
        } else {
            mBinding.rlTopLocationRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Any city added elsewhere is picked up by reloading the whole list from the database rather
     * than by inserting the one entry.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveAddAttentionDistrictEvent(@NonNull addEvent: AddAttentionDistrictEvent) {
        Logger.d("dkk", "添加城市，选择热门城市")
        refreshAttentionCity()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateConfig(event: TsUpdateConfigEvent?) {
        if (isResume) {
            initView()
        }
    }

    private fun setStatusBar() {
        val layoutParams = mBinding.weatherPlaceholderLeft.getLayoutParams()
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        mBinding.weatherPlaceholderLeft.setLayoutParams(layoutParams)
    }

    /**
     * Builds the sections in order: VIP visibility, city list, more entries, push items, then the
     * account header. Repeating it, as updateConfig does, creates a fresh adapter but not a second
     * divider.
     */
    fun initView() {
        initVip()
        initMineCityView()
        initMoreView()
        initPushView()

        initUserInfo()
    }

    /**
     * Relies on the locally stored login flag; checkUserInfo does a token check first and then
     * calls the same two methods.
     */
    private fun initUserInfo() {
        if (OsUserCenter.getInstance().isLogin()) {
            loginUserInfo()
        } else {
            logoutUserInfo()
        }
    }

    /**
     * Visitor accounts get the bind button and the default avatar; other accounts load their
     * avatar rounded, with the default image as fallback. Either way the name and picture are
     * shown and the not-logged-in row is hidden.
     */
    private fun loginUserInfo() {
        if (OsUserCenter.getInstance().isVisitor()) {
            //游客登录
            mBinding.mineUserBindWechat.visibility = View.VISIBLE
            ImageLoader.loadDefault(mContext, mBinding.mineUserPicture, R.mipmap.ly_login_default)
        } else {
            mBinding.mineUserBindWechat.visibility = View.GONE
            try {
                // Wrapped in try so that a failing avatar load does not stop the name and VIP
                // state from being filled in below.
                ImageLoader.loadRounded(mContext, mBinding.mineUserPicture,  OsUserCenter.getInstance().getAvatar(),
                        21,"#ffffff",1, R.mipmap.ly_login_default)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.mineUserName.text = OsUserCenter.getInstance().getNickName()

        mBinding.mineUserPicture.visibility = View.VISIBLE
        mBinding.mineUserName.visibility = View.VISIBLE

        mBinding.rlUnLogin.visibility = View.GONE
        showVip()
    }

    /**
     * Besides hiding the account views, this clears both VIP flags on the shared OsUserCenter
     * singleton, so showVip then shows the open texts, and any other reader of those flags sees
     * them cleared as well.
     */
    private fun logoutUserInfo() {
        //未登录
        mBinding.mineUserBindWechat.visibility = View.GONE

        mBinding.mineUserPicture.visibility = View.GONE
        mBinding.mineUserName.visibility = View.GONE

        mBinding.rlUnLogin.visibility = View.VISIBLE

        OsUserCenter.getInstance().isVips = false
        OsUserCenter.getInstance().isAdVips = false
        showVip()
    }


    /**
     * Wires every clickable view to onClick and gives each push switch its own listener. Each
     * switch writes a MmkvStore key that refreshCurrentData reads back on resume, so the keys in
     * both places must stay identical.
     */
    private fun initListener() {
        mBinding.moreDeskPlugin.setOnClickListener(this)
        mBinding.morePrivateSetting.setOnClickListener(this)
        mBinding.moreUserAgree.setOnClickListener(this)
        mBinding.moreAppUpdate.setOnClickListener(this)
        mBinding.moreFeedback.setOnClickListener(this)
        mBinding.moreAboutUs.setOnClickListener(this)
        mBinding.moreHelperAndFeedback.setOnClickListener(this)
        mBinding.fontSetting.setOnClickListener(this)
        mBinding.rlTopLocationRoot.setOnClickListener(this)
        mBinding.tvLogout.setOnClickListener(this)

        mBinding.ecEditBtn.setOnClickListener(this)
        mBinding.layoutAddCity.setOnClickListener(this)

        mBinding.mineUserClyt.setOnClickListener(this)
        mBinding.mineUserBindWechat.setOnClickListener(this)
        mBinding.mineVipOpen.setOnClickListener(this)
        mBinding.mineVipAdOpen.setOnClickListener(this)

        mBinding.moreUserAccount.setOnClickListener(this)
        mBinding.moreUserOrder.setOnClickListener(this)
        mBinding.moreUserCoupon.setOnClickListener(this)

        // Loads an ad into the customer slot of the more section using the "ly_set_service"
        // position key.
        LyAdHelper.loadAd(activity, mBinding.moreCustomer, "ly_set_service")

        //天气
        mBinding.pushItemWeather.getSwitchButton().setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            // The second argument tells the three push items apart: "0" weather, "1" air quality,
            // "2" alert.
            LyStatisticHelper.pushClick(if (!isChecked) "关" else "开", "0")

            // Unlike the air quality and alert switches, the weather switch is stored without a
            // network check and without reporting tags.
            MmkvStore.getDefault().putBoolean("WeatherSwitch", isChecked)
        }

        //空气质量
        mBinding.pushItemQuality.getSwitchButton().setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            LyStatisticHelper.pushClick(if (!isChecked) "关" else "开", "1")
            // Offline, the change is undone by setting the switch back to its previous state, and
            // the stored value and the reported tags stay unchanged.
            if (TsNetworkUtils.isNetworkAvailable(requireContext())) {
                MmkvStore.getDefault().putBoolean("airQualitySwitch", isChecked)
                LySettingPlugService.reportTag()
            } else {
                mBinding.pushItemQuality.getSwitchButton().setChecked(!isChecked)
                ToastUtils3.showShortText(getString(R.string.xt_toast_string_tips_no_net))
            }
        }

        mBinding.pushItemAlert.getSwitchButton().setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            LyStatisticHelper.pushClick(if (!isChecked) "关" else "开", "2")
            // Same network rule as the air quality switch, under the "warnWeatherSwitch" key.
            if (TsNetworkUtils.isNetworkAvailable(requireContext())) {
                MmkvStore.getDefault().putBoolean("warnWeatherSwitch", isChecked)
                LySettingPlugService.reportTag()
            } else {
                mBinding.pushItemAlert.getSwitchButton().setChecked(!isChecked)
                ToastUtils3.showShortText(getString(R.string.xt_toast_string_tips_no_net))
            }
        }

        mBinding.moreWeatherNotify.getSwitchButton().setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            // Stores the notification-bar setting and then asks LySettingPlugService to refresh
            // the notification so it follows the new value.
            LyStatisticHelper.setClick(if (!isChecked) "关" else "开", "2")
            MmkvStore.getDefault().putBoolean("statusNotifySwitchKey", isChecked)
            LySettingPlugService.refreshWeatherNotify()
        }
    }

    /**
     * Requires an attached fragment: context?.let yields null when detached, and the !! on the
     * next line would then throw.
     */
    private fun initMineCityView() {
        myAdapterXt = context?.let { LySettingAttentionCityAdapter(it, attentionCityWeatherModels) }
        myAdapterXt!!.setOnItemChildClickListener(this)
        myAdapterXt!!.setOnItemClickListener(this)

        // With no item animator, removals via notifyItemRemoved and full refreshes redraw without
        // animation.
        mBinding.attentionRcl.setItemAnimator(null)
        mBinding.attentionRcl.setItemViewCacheSize(13)
        mBinding.attentionRcl.setAdapter(myAdapterXt)

        //初始化可见底部指定数量的item界面
        val layoutManager = LyMaxCountLayoutManager(context)
        layoutManager.setMaxCount(4)

        // add divider
        val itemDecoration = LyDividerItemDecoration(
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ts_bg_setting_bottom_line
                )
        )

        // Guards against stacking a second divider when initView runs again on a config update.
        if (mBinding.attentionRcl.itemDecorationCount == 0) mBinding.attentionRcl.addItemDecoration(itemDecoration)

        mBinding.attentionRcl.setLayoutManager(layoutManager)
    }

    /**
     * Positions come from the adapter, which was given this same list, so they index
     * attentionCityWeatherModels directly. Deleting and setting the default city both need the
     * network; opening a city does not.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (ClickGuard.isFastClick()) {
            return
        }
        when (view.id) {
            R.id.iv_attention_city_delete_icon, R.id.tv_right_delete -> if (TsNetworkUtils.isNetworkAvailable(context)) {
                clickDeleteCity(position)
            } else {
                ToastUtils3.showShortText(requireContext().resources.getString(R.string.xt_toast_string_tips_no_net))
            }
            R.id.rl_city_item -> {
                // Opens the tapped city through the drawer listener and posts a home-tab event so
                // the main screen switches to it.
                val attentionCityWeatherXt = attentionCityWeatherModels?.get(position)
                if (attentionCityWeatherXt != null) {
                    mLeftListener?.onCityClicked(attentionCityWeatherXt.areaCode)
                    EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.HOME_TAB))
                }
            }
            R.id.tv_default_city_set ->
                // 设置默认城市
                if (TsNetworkUtils.isNetworkAvailable(context)) {
                    setDefaultCity(position)
                    // Refreshed here as well because setDefaultCity returns early in several
                    // cases, and the labels should still match the stored default city.
                    refreshPushCity()
                } else {
                    ToastUtils3.showShortText(requireContext().resources.getString(R.string.xt_toast_string_tips_no_net))
                }
        }
    }

    /**
     * A plain row tap only refreshes the push city labels; opening a city is handled by the row
     * child click above.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        refreshPushCity()
    }

    /**
     * 编辑
     */
    fun edit() {
        LyStatisticHelper.editcityClick("edit", "0")

        // Toggles between 0 (normal) and 1 (editing), changes the button text, then pushes the
        // state to the adapter and redraws every row.
        if (editState == 0) {
            editState = 1
            //可编辑状态
            mBinding.ecEditBtn.setText("完成")
        } else {
            editState = 0

            //完成
            mBinding.ecEditBtn.setText(requireContext().resources.getString(R.string.xt_hedit_city))
        }
        myAdapterXt!!.setEditState(editState)
        myAdapterXt!!.setCurrentDateYYYYMMDD()
        myAdapterXt!!.notifyDataSetChanged()
    }

    /**
     * 点击添加城市
     */
    fun clickAddCity(showSoftKeyBoard: Boolean) {
        // The cap is 9 cities: with 9 or more the limit toast is built from two string resources
        // around the literal "9" and nothing opens. Below that, the add-city route is opened with
        // the current count passed as "fragment_size".
        val count = (attentionCityWeatherModels?.size?:0)
        if (count >= 9) {
            //添加城市已经或者超出上限
            val textGuide: String = requireContext().resources.getString(R.string.xt_add_city_max_hint_prefix) + "9" + requireContext().resources.getString(
                R.string.xt_add_city_max_hint_suffix
            )
            ToastUtils3.showShortText(textGuide)

            return
        }

        LyStatisticHelper.editcityClick("add", "1")

        ServiceLocator.getRouter().build("/editModule/addCityActivity").withInt("fragment_size", count
        ).navigation(requireContext())

    }

    /**
     * 点击删除城市
     *
     */
    fun clickDeleteCity(position: Int) {
        // The guards run in order: no list, a single city left (refused with a toast so at least
        // one city remains), a position past the end, or an empty area code; each of these returns
        // without touching the database.
        if (attentionCityWeatherModels == null) {
            return
        }
        if (attentionCityWeatherModels!!.size <= 1) {
            //最后剩下一个城市，不允许删除
            ToastUtils3.showShortText("最少留一个定位或者关注城市")
            return
        }
        if (position >= attentionCityWeatherModels!!.size) {
            //超出有效范围 异常
            return
        }
        val toBeDeleteAttentionCity = attentionCityWeatherModels!![position]
        Logger.d(
            TAG,
            TAG + "->clickDeleteCity()->position:" + position + ",将要被删除的城市:" + toBeDeleteAttentionCity.cityName
        )
        if (TextUtils.isEmpty(toBeDeleteAttentionCity.areaCode)) {
            return
        }

        // Three delete paths follow: a default city asks for confirmation and reassigns the
        // default; a located city that is not the default is deleted, its stored coordinates are
        // reset and the location banner is shown; any other city is just deleted.
        LyStatisticHelper.editcityClick(toBeDeleteAttentionCity.cityName, "5")
        //判断进行默认城市删除的判断
        if (toBeDeleteAttentionCity.isDefaultCity) {
            //默认城市,显示确认删除弹窗
            LyCityDialogHelper.showDeleteDefaultCityConfirmDialog(context, object : LyChooseCallback {
                override fun clickConfirm() {
                    confirmDeleteDefaultCity(toBeDeleteAttentionCity, position)
                    // Clears the stored coordinates when the removed default city was also the
                    // located one.
                    if (1 == toBeDeleteAttentionCity.isPosition) {
                        //删除的是定位城市
                        LyEdSubDelegateService.getInstance().resetLatLonEmpty()
                    }
                }

                override fun clickCancel() {}
            })
        } else {
            if (1 == toBeDeleteAttentionCity.isPosition) {
                //删除的是定位城市
                val deleteResult = LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity)
                // The coordinates are reset and the banner is shown only when the database delete
                // reports success.
                if (deleteResult) {
                    LyEdSubDelegateService.getInstance().resetLatLonEmpty()
                    mBinding.rlTopLocationRoot.visibility = View.VISIBLE
                }
                // The located-city path goes through dealDeleteComplete, which also re-selects the
                // home and desk push city.
                dealDeleteComplete(deleteResult, position, toBeDeleteAttentionCity)
            } else {
                //删除的是普通城市
                val deleteRusult = LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity)
                dealDeleteOrdinaryCityComplete(deleteRusult, position, toBeDeleteAttentionCity)
            }
        }
    }

    /**
     * 普通城市处理删除结果
     *
     * @param deleteResult
     * @param position
     * @param toBeDeleteAttentionCity
     */
    private fun dealDeleteOrdinaryCityComplete(
        deleteResult: Boolean,
        position: Int,
        toBeDeleteAttentionCity: AttentionCityEntity
    ) {
        // On success the row is removed from the list and the adapter at the same index, so both
        // stay aligned; listeners and the watch notification follow. On failure a toast is shown
        // and the list is left as it was.
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            myAdapterXt!!.notifyItemRemoved(position)
            mLeftListener?.onCityDeleted(toBeDeleteAttentionCity)
            LyEdSubDelegateService.getInstance().notificationHWWatch()
        } else {
            ToastUtils3.showShortText("删除失败")
        }

    }

    /**
     * 定位城市处理删除结果
     *
     * @param deleteResult
     * @param position
     * @param toBeDeleteAttentionCity
     */
    fun dealDeleteComplete(
        deleteResult: Boolean,
        position: Int,
        toBeDeleteAttentionCity: AttentionCityEntity
    ) {
        // Same as the ordinary path, plus resetDefaultCityInfo(null), because the removed city was
        // the located one and the home and push city must be chosen again.
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            myAdapterXt!!.notifyItemRemoved(position)
            mLeftListener?.onCityDeleted(toBeDeleteAttentionCity)
            LyEdSubDelegateService.getInstance().notificationHWWatch()
            resetDefaultCityInfo(null)
        } else {
            ToastUtils3.showShortText("删除失败")
        }
    }

    /**
     * Works on a sorted copy of the references, and the loop stops at the first city that is
     * neither null nor the one being deleted. For example, with sorted [A default being deleted,
     * B, C], B becomes the default; if that first other city is already a default, A is simply
     * deleted. With no other city, nothing is deleted and the failure toast appears.
     */
    fun confirmDeleteDefaultCity(toBeDeleteDefaultCity: AttentionCityEntity, position: Int) {
        //删除默认城市后，将下一个普通城市改为默认城市
        val deleteSucceed: Boolean
        //获取所有城市并排序
        val sort: MutableList<AttentionCityEntity> = ArrayList()
        sort.clear()
        sort.addAll(attentionCityWeatherModels!!)
        Collections.sort(sort)
        var becameDefaultCity: AttentionCityEntity? = null
        var hasOtherDefaultCity = false
        for (cityPair in sort) {
            // Skipping uses equals, so a city equal to the one being deleted is treated as that
            // city.
            if (cityPair == null || cityPair == toBeDeleteDefaultCity) {
                continue
            }
            if (cityPair.isDefaultCity) {
                //已经有其他的默认城市了
                hasOtherDefaultCity = true
            } else {
                //不是默认城市
                becameDefaultCity = cityPair
            }
            break
        }
        deleteSucceed = if (hasOtherDefaultCity) {
            //说明已经有其他的默认城市了，直接删除本城市即可
            LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
        } else {
            if (null != becameDefaultCity) {
                val deleteRusult = LyDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
                // The new default is marked only after the delete succeeds. The copy shares its
                // entity objects with attentionCityWeatherModels, so setting isDefault here also
                // changes the row the adapter shows.
                if (deleteRusult) {
                    //设置默认城市
                    becameDefaultCity.isDefault = 1
                    //更新默认城市
                    LyDBSubDelegateService.getInstance().updateCity(becameDefaultCity)
                }
                deleteRusult
            } else {
                false
            }
        }

        // Deleting a located default city brings the location banner back, since no located city
        // remains.
        if (deleteSucceed && 1 == toBeDeleteDefaultCity.isPosition) {
            mBinding.rlTopLocationRoot.visibility = View.VISIBLE
        }

        //处理通用的删除成功结果
        dealDeleteDefaultCityComplete(deleteSucceed, position, toBeDeleteDefaultCity)
    }

    /**
     * 处理默认城市删除
     *
     * @param deleteResult
     * @param position
     * @param toBeDeleteAttentionCity
     */
    fun dealDeleteDefaultCityComplete(
        deleteResult: Boolean,
        position: Int,
        toBeDeleteAttentionCity: AttentionCityEntity
    ) {
        // After removing the row the list is re-sorted, because the new default city may move
        // within the sort order; that is why the whole adapter is refreshed instead of a single
        // removal.
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            //排序
            attentionCityWeatherModels?.sort()
            myAdapterXt?.notifyDataSetChanged()
            //hw watch
            LyEdSubDelegateService.getInstance().notificationHWWatch()
            mLeftListener?.onCityDeleted(toBeDeleteAttentionCity)
            //重置默认城市信息
            resetDefaultCityInfo(null)
            //刷新推送城市
            refreshPushCity()
        } else {
            ToastUtils3.showShortText("删除失败")
        }

    }

    /**
     * 删除默认城市后，或者通过切换默认城市、通过定位拿到正确的定位信息后，处理城市的默认城市的展示，及桌面天气推送城市信息
     *
     * @param newDefaultCity 为null时优先取定位城市，其次取默认城市；不为null：通过切换默认城市、通过定位拿到正确的定位信息
     */
    fun resetDefaultCityInfo(newDefaultCity: AttentionCityEntity?) {
        // Two modes. Given a city, the home location is moved to it only when no located city
        // exists, so a located city keeps priority. Given null, the located city is chosen, or
        // else the default city, and the home location is moved only if one is found. The desk
        // push info is updated in both modes, with null if no city was found.
        var newDefaultCity: AttentionCityEntity? = newDefaultCity
        if (null != newDefaultCity) {
            //判断是否已存在定位城市
            val lCityEntry = LyDBSubDelegateService.getInstance().getLocationedCity()
            if (null == lCityEntry) {
                //修改主页定位信息
                LyEdSubDelegateService.getInstance()
                    .locationCityChangeEvent(newDefaultCity.areaCode, newDefaultCity.cityName)
            }
        } else {
            //优先定位城市
            newDefaultCity = LyDBSubDelegateService.getInstance().getLocationedCity()
            if (null == newDefaultCity) {
                newDefaultCity = LyDBSubDelegateService.getInstance().getDefaultedCity()
            }
            if (null != newDefaultCity) {
                LyEdSubDelegateService.getInstance()
                    .locationCityChangeEvent(newDefaultCity.areaCode, newDefaultCity.cityName)
            }
        }
        LyEdSubDelegateService.getInstance().dealDeskPushCityInfo(newDefaultCity)
    }

    fun setLeftListener(leftListener: LeftDrawerListener?) {
        mLeftListener = leftListener
    }


    /**
     * 刷新指定城市的今日天气,适用于更新定位城市温度变化
     *
     * @param locationCity
     */
    fun refreshTodayWeather(locationCity: String?, editUpDateEntity: EditUpDateEntity?) {
        // An empty area code returns at once. If no matching city is found for today's data, the
        // database update still receives null and the adapter is left unchanged.
        Logger.d("SettingFragment", "===22222==" + editUpDateEntity?.skyDayValue)
        if (TextUtils.isEmpty(locationCity)) {
            return
        }
        val attentionCityWeatherXt = getUpdateAttentionCity(locationCity!!, editUpDateEntity)
        LyDBSubDelegateService.getInstance().updateCity(attentionCityWeatherXt)
        attentionCityWeatherXt?.let { myAdapterXt?.updateItemData(it) }
        //刷新推送城市
        refreshPushCity()
    }

    private fun getUpdateAttentionCity(
        areaCode: String,
        editUpDateEntity: EditUpDateEntity?
    ): AttentionCityEntity? {
        // Matches on area code and only when the update describes today; other days leave the
        // entity untouched and return null. The weather text is overwritten only when non-empty,
        // while the temperatures and sunrise and sunset times are always copied.
        var attentionCityWeatherXt: AttentionCityEntity? = null
        if (attentionCityWeatherModels != null && null != editUpDateEntity) {
            for (bean in attentionCityWeatherModels!!) {
                if (bean != null
                    && TextUtils.equals(
                        areaCode,
                        bean.areaCode
                    ) && editUpDateEntity.isToday
                ) {
                    //找到对应的城市
                    attentionCityWeatherXt = bean
                    break
                }
            }
            if (null != attentionCityWeatherXt) {
                //修改天气状况
                if (!TextUtils.isEmpty(editUpDateEntity.skyDayValue)) {
                    attentionCityWeatherXt.skyCondition = editUpDateEntity.skyDayValue
                }

                //获取更新时间
                val fullDate = DateHelper.formatCurDate(editUpDateEntity.curDate)
                // For a string laid out as yyyy-MM-dd HH:mm:ss, the first 10 characters give the
                // date field and the first 16 give the date with hours and minutes; shorter
                // strings leave one or both fields unchanged.
                if (!TextUtils.isEmpty(fullDate) && fullDate.length > 10) {
                    attentionCityWeatherXt.weatherInfoYYYYMMDD = fullDate.substring(0, 10)
                    if (fullDate.length > 16) {
                        attentionCityWeatherXt.weatherDate = fullDate.substring(0, 16)
                    }
                }
                //更新温度数据
                attentionCityWeatherXt.highestTemperature = "${editUpDateEntity.maxTemp}"
                attentionCityWeatherXt.lowestTemperature = "${editUpDateEntity.minTemp}"

                //日出日落
                attentionCityWeatherXt.sunRiseTime = editUpDateEntity.sunRiseTime
                attentionCityWeatherXt.sunSetTime = editUpDateEntity.sunSetTime
            }
        }

        Logger.d(
            "SettingFragment",
            "===333333==" + attentionCityWeatherXt?.cityName + "=====" + attentionCityWeatherXt?.skyCondition
        )
        return attentionCityWeatherXt
    }

    /**
     * 设置默认城市
     */
    fun setDefaultCity(position: Int) {
        // Returns when the chosen city is already the default, or when no current default city is
        // found in the list; in those cases no flag is saved and nothing changes.
        if (attentionCityWeatherModels == null || position < 0 || position > attentionCityWeatherModels!!.size) {
            return
        }
        //设置默认城市
        val newDefaultCity = attentionCityWeatherModels!![position]
        //判断是否原本就是默认城市
        if (newDefaultCity.isDefaultCity) {
            //不需要重新设置默认城市
            return
        }
        LyStatisticHelper.editcityClick(newDefaultCity.cityName, "6")

        //获取原来的默认城市
        var defaultCity: AttentionCityEntity? = null
        for (attentionCity in attentionCityWeatherModels!!) {
            if (attentionCity != null) {
                if (attentionCity.isDefaultCity) {
                    //说明是默认城市
                    defaultCity = attentionCity
                    break
                }
            }
        }

        if (defaultCity == null) {
            return
        }
        // Records that the user picked the default city by hand before the database swap below.
        LyDBSubDelegateService.getInstance().saveManualSetDefaultCityFlag(true)

        //更新城市信息
        if (defaultCity === newDefaultCity) {
            //原来的默认城市与选择城市为同一个城市,不需要更新数据
            return
        }
        // The database swaps the default from the old city to the new one; the local list is then
        // re-sorted and resetDefaultCityInfo moves the home location and the push city to the new
        // default.
        LyDBSubDelegateService.getInstance().updateDefaultCity(defaultCity, newDefaultCity)

        Collections.sort(attentionCityWeatherModels)

        //更新主页定位以及定位数据
        resetDefaultCityInfo(newDefaultCity)

        mLeftListener?.onDefaultCityChanged()
        myAdapterXt!!.notifyDataSetChanged()
    }

    /**
     * Returns the live list and not a copy, so a caller that modifies it also changes what the
     * adapter shows.
     */
    fun getCurrentAttentionList(): MutableList<AttentionCityEntity>? {
        return attentionCityWeatherModels
    }

    override fun getCurrentPageId(): String? {
        return "set_page"
    }

    override fun setData(data: Any?) {

    }

    override fun onClick(v: View) {
        // The tracker runs before the fast-click guard, so even clicks that the guard ignores are
        // recorded.
        Tracker.onClick(v)
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.weather_leftdrawer->{
            }
            R.id.ecEditBtn -> {
                //编辑城市
                (mBinding.attentionRcl).closeMenuNow()
                edit()
            }
            R.id.layout_add_city -> {
                //增加城市
                clickAddCity(false)
            }
            R.id.rlTopLocationRoot -> {
                //开启定位
                LyEdSubDelegateService.getInstance().startLocation(getActivity(), mAddListener, "location15")
            }
            R.id.more_desk_plugin -> {
                //桌面插件
                LyStatisticHelper.setClick("桌面插件", "1")
                ServiceLocator.getRouter()
                    .build("/main/deskPlugIn")
                    .navigation(requireContext())
            }
            R.id.more_private_setting -> {
                //隐私设置
                LyStatisticHelper.setClick("隐私设置", "3")

                ServiceLocator.getRouter()
                    .build("/main/PrivacySetting")
                    .navigation(requireContext())
            }
            R.id.more_user_agree ->{
                //用户协议
                LyStatisticHelper.setClick("用户协议", "4")
                LySettingPlugService.gotoPrivacyAgreementActivity(requireContext())
            }
            R.id.more_app_update -> {
                LySettingPlugService.checkAppUpdate(requireActivity())
            }
            R.id.more_feedback -> {
                //意见反馈
                LyStatisticHelper.setClick("意见反馈", "7")
                ServiceLocator.getRouter()
                    .build("/main/feedBack")
                    .navigation(requireContext())
            }
            R.id.more_aboutUs -> {
                //关于我们
                LyStatisticHelper.setClick("关于我们", "8")
                ServiceLocator.getRouter()
                    .build("/main/aboutUs")
                    .navigation(requireContext())

            }
            R.id.tv_logout -> {
                // The token check answers through a callback, possibly after the fragment has been
                // detached; the try catches the IllegalStateException that requireActivity would
                // throw then.
                LyUserDelegateService.getInstance().checkToken(object : CheckTokenCallback{
                    override fun onCheckToken(flag: Boolean) {
                        try {
                            if(flag){
                                val userService = ServiceLocator.getRouter().getService(
                                    UserService::class.java
                                )
                                userService?.openCouponList(requireActivity())
                            }else{
                                LySettingPlugService.appLogout(requireActivity())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
            R.id.more_helper_and_feedback -> {
                //帮助与反馈
                LyStatisticHelper.setClick("帮助与反馈", "10")

                // The feedback service is looked up only on the first use; without a network a
                // toast is shown instead.
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    if (null == helperFeedbackService) {
                        helperFeedbackService = ServiceLocator.getRouter().getService(
                            HelperFeedbackService::class.java
                        )
                    }
                    helperFeedbackService?.openFeedback(requireContext())
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }
            R.id.font_setting -> {
                //字体设置
                LyStatisticHelper.setClick("字体设置", "9")

                val intent = Intent(context, LyFontSettingActivity::class.java)
                startActivity(intent)
            }
            // Binding ids are used for the account section; the same view ids could also be
            // written as R.id constants.
            mBinding.mineUserClyt.id -> {
                // Logged-out users go to login with the "state_login_mine" source, which
                // onLoginEvent does not follow up; logged-in users go to the account screen.
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    if (!OsUserCenter.getInstance().isLogin()) {
                        LyUserDelegateService.getInstance().startLoginActivity(context, "state_login_mine")
                        LyStatisticHelper.signInPageShow("set_page")
                    } else {
                        LyUserDelegateService.getInstance().startAccountActivity(context)
                    }
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }
            mBinding.mineUserBindWechat.id -> {
                LyUserDelegateService.getInstance().startBindWechatActivity(context,false, "set_page")
            }
            mBinding.mineVipOpen.id -> {
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    // The two pay entries differ only in the argument passed to startPayActivity,
                    // "3" here and "0" for the ad VIP entry.
                    LyUserDelegateService.getInstance().startPayActivity(context, "3")
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }
            mBinding.mineVipAdOpen.id -> {
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    LyUserDelegateService.getInstance().startPayActivity(context, "0")
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }
            mBinding.moreUserOrder.id -> {
                //订单列表页
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    LyUserDelegateService.getInstance().startOrderListActivity(context)
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }

            }
            mBinding.moreUserCoupon.id -> {
                //优惠券列表页
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    LyUserDelegateService.getInstance().startCouponActivity(context)
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }

            }
            mBinding.moreUserAccount.id -> {
                //账号与安全
                if (TsNetworkUtils.isNetworkAvailable(getActivity())) {
                    LyUserDelegateService.getInstance().startAccountActivity(context)
                } else {
                    ToastUtils3.showShortText(resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onLoginEvent(event: OsLoginEvent) {
        AppFlags.enabled = false

        // A successful login re-checks the account, then continues to the screen its source asked
        // for: orders for "state_login_order", the account screen for "state_login_safe".
        if (event.flag) {
            checkUserInfo()
            if ("state_login_order" == event.fromSource) {
                LyUserDelegateService.getInstance().startOrderListActivity(mContext)
            } else if ("state_login_safe" == event.fromSource) {
                LyUserDelegateService.getInstance().startAccountActivity(context)
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onLogoutEvent(event: OsLogoutEvent) {
        // Hides the account views and clears the VIP flags before the sign-out is reported.
        logoutUserInfo()

        LyStatisticHelper.signOutSuccess()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onBindWechat(event: OsBindWechatEvent) {
        AppFlags.enabled = false

        // Only a successful bind re-reads the account, which hides the bind button for non-visitor
        // accounts.
        if (event.flag) {
            checkUserInfo()
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onNoAdEvent(event: TsNoAdEvent?) {
        // Runs the same path as initCurrentData: status bar, insert ad and a fresh account check.
        this.initCurrentData(0)
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onPayEvent(event: OsPayEvent) {
        // A payment changes VIP state, so the token and rights are checked again to refresh the
        // VIP texts.
        checkUserInfo()

        AppFlags.enabled = false
    }


    @Subscriber(mode = ThreadMode.MAIN)
    fun onMapPaySuccessEvent(event: MapPaySuccessEvent) {

    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {
    }

    fun showScoreDialog() {
        LyStatisticHelper.editcityClick("praise", "4")
    }

    /**
     * 意见反馈
     *
     */
    fun startFeedback() {
        if (ClickGuard.isFastClick()) {
            return
        }
        LyStatisticHelper.editcityClick("feedback", "3")

        LyEdSubDelegateService.getInstance().goToFeedBackActivity(context)
    }

    fun startSetting() {

    }

    override fun onPause() {
        super.onPause()
        // Cleared first so config events arriving after pause no longer rebuild the views.
        isResume = false

        LyStatistic.onViewPageEnd("page_end_set_page", "")
    }

    override fun onResume() {
        super.onResume()
        isResume = true

        LyPageId.getInstance().pageId = "set_page"

        // The area code is read from TsWeatherDataHelper on every resume.
        mSourcePage = TsWeatherDataHelper.getInstance().getAreaCode()

        LyStatistic.onViewPageStart("page_start_set_page")
        TsWeatherDataHelper.getInstance().reportPageView("set_page")

        // Re-reads the values that can change on other screens while this tab is hidden:
        // notification permission, switch values and update availability.
        refreshCurrentData()

        if (null == helperFeedbackService) {
            helperFeedbackService = ServiceLocator.getRouter().getService(
                HelperFeedbackService::class.java
            )
        }

        // The red dot is shown only when the service exists and reports feedback as enabled; a
        // missing service hides it.
        if (helperFeedbackService?.isFeedbackEnabled() == true){
            mBinding.moreHelperAndFeedback.setRedDotVisible(true)
        }else {
            mBinding.moreHelperAndFeedback.setRedDotVisible(false)
        }
    }

    override fun onStatisticResume(pageId: String?, elementContent: String?) {
        // SET_TAB is a shared object whose page id and element content are overwritten on every
        // call before the tab click is reported.
        val item = LyMainTabItem.SET_TAB
        item.pageId= pageId
        item.elementContent = elementContent
        LyStatisticHelper.tabClick(item)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    private fun refreshCurrentData() {

        //修改通知栏状态
        val notificationsEnabled: Boolean = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        // The no-permission row is shown whenever the system reports notifications disabled for
        // the app.
        if (notificationsEnabled) {
            mBinding.noPermissionLl.visibility = View.GONE
        } else {
            mBinding.noPermissionLl.visibility = View.VISIBLE
        }

        // Every key defaults to true, so on first run all switches show as on; the keys match the
        // ones written by the listeners in initListener.
        val weatherSwitch = MmkvStore.getDefault().getBoolean("WeatherSwitch", true)
        val airQualitySwitch = MmkvStore.getDefault().getBoolean("airQualitySwitch", true)
        val warmWeatherSwitch = MmkvStore.getDefault().getBoolean("warnWeatherSwitch", true)
        mBinding.pushItemWeather.setSwitchButtonChecked(weatherSwitch)
        mBinding.pushItemQuality.setSwitchButtonChecked(airQualitySwitch)
        mBinding.pushItemAlert.setSwitchButtonChecked(warmWeatherSwitch)

        val notifySwitch = MmkvStore.getDefault().getBoolean("statusNotifySwitchKey", true)
        mBinding.moreWeatherNotify.setChecked(notifySwitch)

        // The update row gets a highlighted reminder when the upgrade service reports a newer
        // version and an empty reminder otherwise, including when the service is absent.
        if (ServiceLocator.getInstance().getService(OsUpgradeServiceDelegate::class.java)?.isUpgradeAvailable(context) == true){
            mBinding.moreAppUpdate.setRemind("有新版本啦",R.color.app_theme_blue_color)
        }else{
            mBinding.moreAppUpdate.setRemind("",R.color.app_theme_text_color_50)
        }
    }

    private fun refreshPushCity() {
        // When no default city exists the three push labels keep their previous text.
        val defaultedCity = LyDBSubDelegateService.getInstance().getDefaultedCity()
        if (defaultedCity != null) {
            mBinding.pushItemWeather.setItemCityName(getShowName(defaultedCity))
            mBinding.pushItemQuality.setItemCityName(getShowName(defaultedCity))
            mBinding.pushItemAlert.setItemCityName(getShowName(defaultedCity))
        }
    }

    private fun initPushView() {
        // This local mContext hides the inherited field of the same name for the rest of the
        // method.
        val mContext = context

        val resources = mContext?.resources
        var des = resources?.getString(R.string.xt_push_notify_weather_des)
        mBinding.pushItemWeather.setItemData("天气通知",des,R.mipmap.ly_setting_weather_notify_icon)
        des = resources?.getString(R.string.xt_push_notify_qulatiy_des)
        mBinding.pushItemQuality.setItemData("空气质量",des,R.mipmap.ly_setting_qulaty_notify_icon)
        des = resources?.getString(R.string.xt_push_notify_alert_des)
        // The alert item is the last of the three, so its bottom divider is turned off.
        mBinding.pushItemAlert.setItemData("预警提醒",des,R.mipmap.ly_setting_alert_notify_icon).showBottomLine(false)
        val praTips = resources?.getString(R.string.xt_no_push_permission_tips) ?: ""
        val spInfo = SpannableString(praTips)
        // Requires the tips string to contain the word 点击: indexOf returns -1 when it is missing,
        // and setSpan then throws IndexOutOfBoundsException. An empty string from a missing
        // resource hits the same case.
        val clickableSpanInfo = LyNotifyClickableSpan(requireContext())
        //从“点击”起至末尾的文字可点击
        spInfo.setSpan(clickableSpanInfo, praTips.indexOf("点击"), praTips.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //添加高亮效果，防止点击查看后不关闭再次点击时没有效果
        mBinding.noPushPermissionTv.setMovementMethod(LinkMovementMethod.getInstance())
        // LinkMovementMethod makes the span react to taps, and the highlight color sets how the
        // pressed link text looks.
        mBinding.noPushPermissionTv.setHighlightColor(Color.parseColor("#00A4F9"))
        mBinding.noPushPermissionTv.setText(spInfo)
    }

    private fun initMoreView() {

        // The order and coupon entries are shown or hidden by ConfigHelper flags; the flags are
        // read each time initView runs, so a config update can change them.
        if(ConfigHelper.isAomopEnabled()){
            mBinding.moreUserOrder.visibility = View.VISIBLE
            mBinding.moreUserOrder.setTitle("我的订单")
        }else {
            mBinding.moreUserOrder.visibility = View.GONE
        }

        if(ConfigHelper.isAomcpEnabled()){
            mBinding.moreUserCoupon.visibility = View.VISIBLE
            mBinding.moreUserCoupon.setTitle("我的优惠券")
        }else {
            mBinding.moreUserCoupon.visibility = View.GONE
        }

        //更多
        mBinding.moreUserAccount.setTitle("账号与安全")
        mBinding.moreDeskPlugin.setTitle("桌面插件")
        mBinding.moreWeatherNotify.setTitle("通知栏天气").showSwitch()

        // Shows the current font size label next to the entry; since it is read in initView, it
        // updates only when initView runs again.
        mBinding.fontSetting.setTitle("字体设置").setRemind(fontSizeHelper.getSizeLabel(),R.color.app_theme_text_color_50)
        val versionName: String = DeviceInfoUtils.getVersionName() ?: ""
        // Falls back to an empty version name, giving a title of just the word 版本 and a space.
        mBinding.moreAppUpdate.setTitle("版本 $versionName").setRedDotVisible(false)
        mBinding.moreHelperAndFeedback.setTitle("帮助与反馈")
        mBinding.moreFeedback.setTitle("意见反馈")
        mBinding.moreAboutUs.setTitle("关于我们").setRedDotVisible(false)

        // The log-out entry is shown only while ConfigHelper.isAolfEnabled() is true.
        if(ConfigHelper.isAolfEnabled()){
            mBinding.tvLogout.setVisibility(View.VISIBLE)
        }else {
            mBinding.tvLogout.setVisibility(View.GONE)
        }
    }

    override fun initCurrentData(jumpType: Int){
        // Makes the status bar translucent, loads the tab's insert ad and re-checks the account
        // each time the base class calls this, and also on a no-ad event.
        super.initCurrentData(jumpType)

        activity?.let { StatusBarUtils.setTranslucent(it) }

        initInsertAd()

        checkUserInfo()
    }

    private fun initInsertAd(){
        // Loads the insert ad for the "ly_set_insert" position into the hosting activity.
        LyTabInsertAdHelper.instance.loadAd("ly_set_insert", getActivity())
    }

    private fun initVip() {
        // The two VIP cards are shown or hidden independently by their own ConfigHelper flags.
        if (ConfigHelper.isAosmEnabled()) {
            mBinding.mineVipClyt.visibility = View.VISIBLE
        } else {
            mBinding.mineVipClyt.visibility = View.GONE
        }

        if (ConfigHelper.isAopsmEnabled()) {
            mBinding.mineVipAd.visibility = View.VISIBLE
        } else {
            mBinding.mineVipAd.visibility = View.GONE
        }
    }

    /**
     * Starts two independent checks: the token check fills the account header, and checkRight
     * refreshes the VIP texts. Because loginUserInfo and logoutUserInfo call showVip too, the VIP
     * views may be updated twice in either order.
     */
    private fun checkUserInfo() {
        LyUserDelegateService.getInstance().checkToken(object : CheckTokenCallback{
            override fun onCheckToken(flag: Boolean) {
                if (flag) {
                    loginUserInfo()
                } else {
                    logoutUserInfo()
                }
            }
        })

        LyUserDelegateService.getInstance().checkRight { showVip() }

    }


    /**
     * Reads the VIP flags on OsUserCenter, so it has to run after anything that changes them, such
     * as logoutUserInfo clearing them.
     */
    private fun showVip() {
        showMapVip()

        showAdVip()

        showVipIcon()
    }

    private fun showMapVip() {
        // Active members see their expiry text and a renew label; others see the open label with
        // no expiry text.
        if (OsUserCenter.getInstance().isVips) {
            mBinding.mineVipOpenTips.visibility = View.VISIBLE
            mBinding.mineVipOpenTips.text = OsUserCenter.getInstance().getEffectiveTime()
            mBinding.mineVipOpen.text = "立即续费"
        } else {
            mBinding.mineVipOpenTips.visibility = View.GONE
            mBinding.mineVipOpen.text = "立即开通"
        }
    }

    private fun showAdVip() {
        // Same rule as showMapVip, using the ad VIP flag and its own expiry time.
        if (OsUserCenter.getInstance().isAdVips) {
            mBinding.mineVipAdOpenTips.visibility = View.VISIBLE
            mBinding.mineVipAdOpenTips.text = OsUserCenter.getInstance().getAdEffectiveTime()

            mBinding.mineVipAdOpen.text = "立即续费"
        } else {
            mBinding.mineVipAdOpenTips.visibility = View.GONE

            mBinding.mineVipAdOpen.text = "立即开通"
        }
    }

    private fun showVipIcon() {
        // The small VIP mark next to the user name shows when either of the two memberships is
        // active.
        if (OsUserCenter.getInstance().isVips || OsUserCenter.getInstance().isAdVips) {
            mBinding.mineUserViptips.visibility = View.VISIBLE
        } else {
            mBinding.mineUserViptips.visibility = View.GONE
        }
    }



}
