/*
 * Shows the recommended cities on the quick-add page. After injection, initData asks the presenter
 * for the recommended areas, and showHotCityScene replaces the adapter's data. A tapped item goes
 * back to the presenter to be followed. The adapter starts with no data and this fragment is its
 * click listener, so clicks reach the presenter only after setupView has run.
 */
package com.component.modifycity.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.component.modifycity.adapters.LyQuickAddAttentionCityAdapter
import com.component.modifycity.di.component.DaggerLyQuickAddComponent
import com.component.modifycity.entitys.LyAreaEntity
import com.component.modifycity.entitys.LyQuickAddCityBean
import com.component.modifycity.mvp.contract.LyQuickAddContract
import com.component.modifycity.mvp.presenter.LyQuickAddPresenter
import com.component.modifycity.mvp.ui.activity.LyAddCityActivity
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent

/**
 * 快速添加: the recommended cities of the server, grouped; a tap follows the city (or switches to
 * it when it is followed already).
 */
class LyQuickAddFragment : TsAppBaseFragment<LyQuickAddPresenter>(), LyQuickAddContract.View,
    LyQuickAddAttentionCityAdapter.QuickAddItemClickListener {

    private var adapter: LyQuickAddAttentionCityAdapter? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLyQuickAddComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.ly_fragment_quick_add

    override fun setupView(view: View?) {
        // Without a root view or the list, setup stops and adapter stays null, so later
        // showHotCityScene calls do nothing.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_quick_add) ?: return
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = LyQuickAddAttentionCityAdapter(context, null).also {
            it.setClickItemListener(this)
            recyclerView.adapter = it
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The request runs from initData only; lazyFetchData is left empty.
        mPresenter?.getRecommendArea(context, null)
    }

    override fun lazyFetchData() {
    }

    override fun showHotCityScene(list: List<LyQuickAddCityBean>?) {
        adapter?.setNewData(list)
    }

    override fun onError() {
    }

    override fun showMessage(message: String) {
    }

    // The contract is a Java interface over Kotlin's LoadingView, whose default bodies are not reached through it.
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun killMyself() {}
    override fun launchActivity(intent: android.content.Intent) {
        // Intents are prepared by IntentHelper and started through ActivityStarter, not through
        // this fragment's own context.
        unnamed.IntentHelper.prepare(intent)
        unnamed.ActivityStarter.startActivity(intent)
    }

    override fun clickItem(areaEntity: LyAreaEntity?, layoutPosition: Int) {
        areaEntity ?: return
        // Outside LyAddCityActivity the cast yields null, and the presenter receives no activity.
        mPresenter?.requestSaveAttentionCity(areaEntity, activity as? LyAddCityActivity)
    }
}
