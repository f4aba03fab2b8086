/*
 * Shows the help center question list. initData styles the status bar and title, wraps an empty
 * list in LyHelperItemAdapter on the RecyclerView, and then requests the questions. The request
 * runs on the io scheduler and is observed on the main thread, where successful data replaces the
 * shared list in place before the adapter is notified. mBinding is lateinit, so getBindingView
 * must run before initData. onResume and onPause bracket the page-view statistics.
 */
package com.dallelor.main.modules.settings.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.base.activity.TsBaseSettingActivity
import com.comm.common_sdk.base.response.TsBaseResponse
import com.component.statistic.LyPageId
import com.cyberia.sky.R
import com.dallelor.main.databinding.LyActivityHelperCenterBinding
import com.dallelor.main.main.bean.LyHelperQuestionBean
import com.dallelor.main.modules.settings.adapter.LyHelperItemAdapter
import com.dallelor.main.modules.settings.mvp.presenter.LyPushSwitchPresenter
import com.jess.arms.di.component.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.HelpCenterApi
import unnamed.RetrofitManager
import unnamed.ErrorHandlerFactory
import unnamed.StatusBarHelper

/**
 *  帮助中心页面
 */
@Route(path = "/main/helperCenter")
class LyHelperCenterActivity : TsBaseSettingActivity<LyPushSwitchPresenter>(){
    /**
     * This same instance is handed to the adapter, so changing it in place changes what the
     * adapter shows. Assigning a new list would leave the adapter on the old one.
     */
    private var mDataList: MutableList<LyHelperQuestionBean>? = null
    private var mAdapter: LyHelperItemAdapter? = null

    private lateinit var mBinding: LyActivityHelperCenterBinding

    override fun getBindingView(savedInstanceState: Bundle?): View {
        mBinding = LyActivityHelperCenterBinding.inflate(layoutInflater)
        return mBinding.getRoot()
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setColor(this, resources.getColor(R.color.app_theme_bg_color), 0)
        StatusBarHelper.setStatusBarStyle(this, false, false)
        mBinding.commonTitleLayout.setTitle("帮助中心")
            .apply()
        mDataList = ArrayList()
        mAdapter = LyHelperItemAdapter(this, mDataList!!)
        //设置RecyclerView布局管理器为垂直排布
        mBinding.containerRl.setLayoutManager(LinearLayoutManager(this))
        mBinding.containerRl.setAdapter(mAdapter)
        requestHelperCenterData()
    }

    override fun onPause() {
        super.onPause()
        // The page is closed with the id that was current before onResume overwrote pageId.
        com.component.statistic.base.LyStatistic.onViewPageEnd("help_center_page", LyPageId.getInstance().lastPageId)
    }

    override fun onResume() {
        super.onResume()
        com.component.statistic.base.LyStatistic.onViewPageStart("help_center_page")
        LyPageId.getInstance().pageId = "help_center_page"
    }

    private fun requestHelperCenterData(){
        // If getRetrofit returns null, the safe-call chain stops, no request is sent, and the list
        // stays empty.
        RetrofitManager.getInstance()
            .getRetrofit()
            ?.create(HelpCenterApi::class.java)
            ?.requestHelperQuestions()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                ErrorHandleSubscriber<TsBaseResponse<MutableList<LyHelperQuestionBean>>>(ErrorHandlerFactory(this).create()) {

                override fun onNext(t: TsBaseResponse<MutableList<LyHelperQuestionBean>>) {
                    // A failed response or null data leaves the current rows unchanged; errors go
                    // to the handler built by ErrorHandlerFactory.
                    if(t.isSuccess && t.data != null){
                        // Clearing before addAll replaces the rows rather than appending, so a
                        // repeated response with 5 items still shows 5 rows, not 10.
                        mDataList?.clear()
                        mDataList?.addAll(t.data)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            })
    }

}
