/*
 * Hosts the add-city screen: a search box whose results list replaces a two-page pager of
 * LyQuickAddFragment and LyStepFindFragment. Each edit of the trimmed text asks the presenter to
 * search. setSearchCityDatas then decides whether an answer is stale, should fall back to the
 * gaoDeSearchService lookup, or is shown. showSearchResult switches the visibility of the list and
 * the pager together. Back presses go to LyBackHandlerHelper first, so a page that handles back
 * keeps the screen open.
 */
package com.component.modifycity.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.TsSearchCityResponseEntity
import com.component.modifycity.LyCityFragmentInfo
import com.component.modifycity.adapters.LyAddCityAdapter
import com.component.modifycity.adapters.LyAddCityFragmentPagerAdapter
import com.component.modifycity.di.component.DaggerLyAddCityComponent
import com.component.modifycity.mvp.contract.LyAddCityContract
import com.component.modifycity.mvp.presenter.LyAddCityPresenter
import com.component.modifycity.mvp.ui.fragment.LyQuickAddFragment
import com.component.modifycity.mvp.ui.fragment.LyStepFindFragment
import com.component.modifycity.utils.LyBackHandlerHelper
import com.cyberia.sky.R
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.service.gaodesearch.GaoDeSearchService
import unnamed.ServiceLocator

/**
 * 添加城市: a search box (server search, then the GaoDe search when the server has nothing) over
 * two pages, the recommended cities and the step-by-step area picker.
 */
@Route(path = "/editModule/addCityActivity")
class LyAddCityActivity : BaseActivity<LyAddCityPresenter>(), LyAddCityContract.View {

    /**
     * Looked up once on first access. A null result disables the fallback search in
     * setSearchCityDatas.
     */
    val gaoDeSearchService: GaoDeSearchService? by lazy {
        ServiceLocator.getInstance().getService(GaoDeSearchService::class.java)
    }

    private lateinit var searchAdapter: LyAddCityAdapter
    private lateinit var rvSearch: RecyclerView
    private lateinit var vpAddCity: ViewPager

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter. The
        // ?. calls on mPresenter below do nothing while it is null.
        DaggerLyAddCityComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.ly_activity_add_city

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.iv_add_city_back)!!.setOnClickListener { finish() }
        rvSearch = findViewById(R.id.rv_add_city_search)!!
        rvSearch.layoutManager = LinearLayoutManager(this)
        // The "source" extra, which may be null, is handed to the search adapter unchanged.
        searchAdapter = LyAddCityAdapter(this, intent.getStringExtra("source"))
        rvSearch.adapter = searchAdapter

        val pages = listOf(
            LyCityFragmentInfo(LyQuickAddFragment(), getString(R.string.ly_add_city_quick_add)),
            LyCityFragmentInfo(LyStepFindFragment(), getString(R.string.ly_add_city_step_find))
        )
        vpAddCity = findViewById(R.id.vp_add_city)!!
        vpAddCity.adapter = LyAddCityFragmentPagerAdapter(supportFragmentManager, pages)
        // Tabs are matched to pages by index, so this list must keep the order of pages: quick add
        // first, step find second.
        val tabs = listOf<TextView>(findViewById(R.id.tv_add_city_tab_quick)!!, findViewById(R.id.tv_add_city_tab_step)!!)
        tabs.forEachIndexed { index, tab ->
            tab.text = pages[index].title
            tab.setOnClickListener { vpAddCity.currentItem = index }
        }

        findViewById<EditText>(R.id.et_add_city_search)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty and brings back the pager. Every other
                // change sends a request, one per keystroke.
                val text = s?.toString()?.trim().orEmpty()
                if (text.isEmpty()) {
                    showSearchResult(false)
                } else {
                    mPresenter?.requestSearchCity(text)
                }
            }
        })
    }

    /**
     * Reads the box each time instead of caching, so the comparison is always against what is on
     * screen.
     */
    private fun currentSearchText(): String =
        findViewById<EditText>(R.id.et_add_city_search)!!.text?.toString()?.trim().orEmpty()

    private fun showSearchResult(show: Boolean) {
        rvSearch.visibility = if (show) View.VISIBLE else View.GONE
        vpAddCity.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun getActivity(): Activity = this

    override fun setSearchCityDatas(cityName: String?, tsHotCityResponseEntity: List<TsSearchCityResponseEntity>?) {
        // An answer to an older text is dropped; the server's empty answer falls back to GaoDe.
        if (cityName != currentSearchText()) return
        // The fallback fires once per text because searchText is set before the request. A later
        // empty answer for the same text fails this check and is shown. For example, typing "ab"
        // with no server hits stores "ab" and asks the fallback; a second empty answer for "ab"
        // reaches setNewData and the list opens empty. The stored text stays until another
        // fallback, so retyping that text later shows an empty answer without asking again.
        if (tsHotCityResponseEntity.isNullOrEmpty() && gaoDeSearchService != null && searchAdapter.searchText != cityName) {
            searchAdapter.searchText = cityName
            mPresenter?.requestGaoDeSearchCity(cityName)
            return
        }
        // A null list stays null; otherwise a mutable copy is handed to the adapter.
        searchAdapter.setNewData(cityName, tsHotCityResponseEntity?.toMutableList())
        showSearchResult(true)
    }

    override fun showMessage(message: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the helper reports the back press as unhandled, the default behaviour closes the
        // activity.
        if (!LyBackHandlerHelper.handleBackPress(this)) super.onBackPressed()
    }
}
