/*
 * Shows a list of fixed adapter rows above a search box that opens the add-city route, and
 * finishes itself when an AddAttentionDistrictEvent arrives on the event bus. initView builds the
 * list, wires the click and registers for events. A back press the shared handler does not consume
 * goes to a two-press exit: a press that opens the dialog starts a two-second window, and a second
 * press inside it exits the app. The last dialog shown is kept so onDestroy can dismiss it.
 */
package com.component.modifycity.widget

import android.app.Dialog
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.comm.common_sdk.utils.registerOwnerForEvents
import com.component.modifycity.adapters.LySearchWeatherAdapter
import com.component.modifycity.databinding.LyActivitySearchWeatherBinding
import com.component.modifycity.dialog.LyCityDialogHelper
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.modifycity.utils.LyBackHandlerHelper
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ConfigHelper
import unnamed.ContextResourceExt
import unnamed.ImmersiveUtils
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.ViewClickUtils

/**
 * 搜索添加的城市或乡镇
 */
@Route(path = "/editModule/searchWeatherActivity")
class LySearchWeatherActivity : TsBaseBusinessActivity<LyActivitySearchWeatherBinding>() {
    /**
     * Time of the last press that opened the dialog; starting at zero means the first press always
     * shows the dialog.
     */
    private var checkExitTime: Long = 0
    @Nullable
    private var mDialog: Dialog? = null
    private fun checkExit() {
        // Example: a press at 10,000 ms stores 10,000; a next press at 11,500 is 1,500 ms later
        // and exits, while one at 12,500 shows the dialog again and stores 12,500.
        if (System.currentTimeMillis() - checkExitTime > 2000) {
            checkExitTime = System.currentTimeMillis()
            mDialog = LyCityDialogHelper.showAddCityDialog(this)
        } else {
            LyEdSubDelegateService.getInstance().exitApp(this)
        }
    }

    @NonNull
    val dataList = ArrayList<TsCommItemBean>()

    @delegate:NonNull
    private val adapter by lazy {
        LySearchWeatherAdapter(this,lifecycle,null,true)
    }

    private fun setListData()
    {
        // Each anonymous item only overrides getViewType, so the adapter chooses a row from the
        // type alone, and the order of adding is the display order.
        dataList.add(object : TsCommItemBean(){
            override fun getViewType(): Int {
                return 5
            }
        })
        dataList.add(object : TsCommItemBean(){
            override fun getViewType(): Int {
                return 6
            }
        })
        dataList.add(object : TsCommItemBean(){
            override fun getViewType(): Int {
                return 2
            }
        })
        adapter.replace(dataList)
    }


    private fun setRecyclerView()
    {
        binding.recyclerView.initLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setStatusBar()
    {
        StatusBarUtils.setStatusBarColor(this,ContextResourceExt.getColorCompat(this,R.color.app_theme_bg_color2),0)
        ImmersiveUtils.setStatusBarMode(this, true, false)
    }

    override fun initView() {
        binding.vRoot.setBackgroundColor(ContextResourceExt.getColorCompat(this,R.color.app_theme_bg_color2))
        setStatusBar()
        setRecyclerView()
        setListData()
        // The source is the class's toString form, which starts with "class ", so the receiving
        // page sees that exact string.
        ViewClickUtils.setClickListener(binding.vSearch) { view ->
            Tracker.onClick(view)
            val sendBundle = Bundle()
            sendBundle.putString("source", LySearchWeatherActivity::class.java.toString())
            ServiceLocator.getInstance().build("/editModule/addCityActivity")
                .with(sendBundle).navigation()
        }
        // Without this registration onAddAttentionDistrictEvent below never receives events.
        registerOwnerForEvents()
        // Defaults to true when the launching intent has no show_location extra.
        adapter.showLocation = (intent.getBooleanExtra(
            "show_location",true))
        binding.etSearchCityContent.setText(if (ConfigHelper.isBlk())"搜索城市" else if (ConfigHelper.isAtbDisabled())"搜索城市/乡镇" else  "搜索相应关注的城市或乡镇")
        LyStatisticHelper.firstAddPageShow()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onAddAttentionDistrictEvent(@NonNull addEvent: AddAttentionDistrictEvent) {
        finish()
    }

    override fun onBackPressed() {
        if (!LyBackHandlerHelper.handleBackPress(this)) {
            checkExit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the dialog from the latest checkExit call is held, so it is dismissed here rather
        // than left showing after the activity is destroyed.
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }
}
