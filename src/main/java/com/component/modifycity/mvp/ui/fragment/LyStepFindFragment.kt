/*
 * Shows the step-by-step area picker as a three-column grid. A tap either follows the area or
 * loads its children, and each loaded level updates path, the chain of picked areas shown as the
 * title. pending remembers which area was requested, so showAreaInfo can append it once its
 * children arrive. onBackPressed reloads the parent level and consumes back until path is empty.
 */
package com.component.modifycity.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.component.modifycity.adapters.LySearchWeatherMyCityListAdapter
import com.component.modifycity.callbacks.LyFragmentBackHandler
import com.component.modifycity.di.component.DaggerLyStepFindComponent
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.component.modifycity.mvp.contract.LyStepFindContract
import com.component.modifycity.mvp.presenter.LyStepFindPresenter
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * 逐级查找: provinces, then the cities, districts and streets of the picked one. An area with no
 * further level (or a last area) is followed; back goes up one level.
 */
class LyStepFindFragment : TsAppBaseFragment<LyStepFindPresenter>(), LyStepFindContract.View,
    LyFragmentBackHandler {

    /** The areas picked so far, one per level. */
    private val path = ArrayList<LyAreaInfoResponseEntity>()
    /** The area whose children are being loaded. */
    private var pending: LyAreaInfoResponseEntity? = null
    private var tvTitle: TextView? = null

    private val adapter = LySearchWeatherMyCityListAdapter(View.OnClickListener { v ->
        val position = v.getTag(R.id.position) as? Int ?: return@OnClickListener
        val area = adapterData().getOrNull(position) ?: return@OnClickListener
        onClickArea(area)
    })

    private fun adapterData(): List<LyAreaInfoResponseEntity?> = adapter.data

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLyStepFindComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.ly_fragment_step_find

    override fun setupView(view: View?) {
        view ?: return
        tvTitle = view.findViewById(R.id.tv_step_find_title)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_step_find)!!
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.getAreaInfo(null, 0)
    }

    override fun lazyFetchData() {
    }

    private fun onClickArea(area: LyAreaInfoResponseEntity) {
        // Last-level or already-followed areas are saved or switched to at once. Any other area
        // loads the next level, numbered path.size + 1.
        if (area.isLastArea || area.isHasAttentioned) {
            mPresenter?.requestSaveAttentionCity(area, activity)
        } else {
            pending = area
            mPresenter?.getAreaInfo(area, path.size + 1)
        }
    }

    override fun showAreaInfo(itemType: Int, list: List<LyAreaInfoResponseEntity>?) {
        // path is cut to itemType - 1 entries, then pending is appended for any level above 0.
        // Example: with path [P] at level 1, tapping city C sets pending to C and loads level 2,
        // so path is cut to 1 and becomes [P, C]. Back sets pending to P and reloads level 1,
        // giving [P]. Back again sends null at level 0, and path becomes [].
        while (path.size > maxOf(itemType - 1, 0)) path.removeAt(path.size - 1)
        if (itemType > 0) pending?.let { path.add(it) }
        adapter.setNewData(list)
        // Null area names show as empty text between the separators.
        tvTitle?.text = path.joinToString(" > ") { it.areaName ?: "" }
    }

    /**
     * A clicked area with no children is followed directly; path and the shown list stay as they
     * were.
     */
    override fun noChildrenCitys(clickAreaInfo: LyAreaInfoResponseEntity, categories: Int) {
        mPresenter?.requestSaveAttentionCity(clickAreaInfo, activity)
    }

    override fun localHasAttentionedCitys(list: List<AttentionCityEntity>?) {
    }

    override fun showMessage(message: String) {
    }

    // The contract is a Java interface over Kotlin's LoadingView, whose default bodies are not reached through it.
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun killMyself() {}
    override fun launchActivity(intent: android.content.Intent) {
        unnamed.IntentHelper.prepare(intent)
        unnamed.ActivityStarter.startActivity(intent)
    }

    override fun onBackPressed(): Boolean {
        // At the top level back is not consumed, so the host activity handles it.
        if (path.isEmpty()) return false
        pending = path.getOrNull(path.size - 2)
        mPresenter?.getAreaInfo(pending, path.size - 1)
        return true
    }
}
