/*
 * Shows one angling site and an ad slot in a nested recycler list, with a status view for the
 * loading, empty and error states. initData requests data through the injected presenter, which
 * answers through setAnglingSiteData. That method stores the bean, and setData then rebuilds the
 * rows and creates a new LyAnglingSiteAdapter. Retries from the status view repeat the same
 * request with the current location parameters. The title bar back arrow and the system back key
 * both go through dealFinish, and onResume and onPause report the start and end of a page view
 * under "fish_page".
 */
package com.module.fishing.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.widget.empty.TsStatusView
import com.comm.widget.recyclerview.TsParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.fishing.bean.LyAnglingSiteBean
import com.module.fishing.bean.LyAnglingSiteNewsBean
import com.module.fishing.mvp.adpater.LyAnglingSiteAdapter
import com.module.fortyfivedays.mvp.presenter.LyAnglingSitePresenter

import unnamed.AnglingSiteContract
import unnamed.AnglingSiteModule
import unnamed.AppRouter
import unnamed.RecyclerConfigHelper
import unnamed.DaggerAnglingSiteComponent
import unnamed.EmptyStateHelper
import unnamed.LocationParams
import unnamed.NetworkUtils
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.StatusRetryListener

class LyAnglingSiteActivity : TsBaseBusinessPresenterActivity<LyAnglingSitePresenter>(), AnglingSiteContract.AnglingSiteView {

    /**
     * Holds the last non-null response from the presenter, and setData assumes it is set.
     */
    private var mAnglingSiteBean: LyAnglingSiteBean? = null
    private var mTsAnglingSiteAdapter: LyAnglingSiteAdapter? = null

    /**
     * This entry is removed from mDataInfoList when the adapter reports true for a single news
     * request, and nothing is removed while it is null.
     */
    private var newsHolderBeanXt: LyAnglingSiteNewsBean? = null

    private var middleTitle: String? = null
    /**
     * Index into fish_farm of the site shown. It starts at 0 and must be within the list bounds,
     * or setData throws.
     */
    private var dataIndex: Int? = 0
    /**
     * When true, back scrolls the list to the top instead of closing the screen, and the title
     * back click is not reported.
     */
    private var isNewsTitle = false

    /**
     * Rows handed to the adapter: the selected site first, then one ad item. setData rebuilds them
     * in place.
     */
    private var mDataInfoList: MutableList<TsCommItemBean> = arrayListOf()


    /**
     * Looked up on first use and may be null, in which case no title ad is requested.
     */
    private val adLibService: OsAdLibService? by lazy {
        return@lazy ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }

    override fun hideLoading() {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_angling_site
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)

        // Issued before the title bar and status view are set up, and the result arrives through
        // setAnglingSiteData.
        requestApiData()
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!.setMiddleTitle("").setMiddleTitleColor(R.color.white).setLeftIconColor(R.color.white).setBackgroundColorRes(R.color.public_color_transparent).setSpecialLeftFinish {
            if (!isNewsTitle) {
                LyStatisticHelper.backClick("fish_page")
            }
            dealFinish()
        }

        // When offline, the title falls back to the "name" extra from the launching intent, since
        // setData may never run to set it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!.setMiddleTitle(intent.getStringExtra("name"))
        }
        initListener()
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAnglingSiteComponent.builder().appComponent(appComponent).anglingSiteModule(AnglingSiteModule(this)).build().inject(this)
    }

    override fun showLoading() {

    }

    override fun showMessage(message: String) {
        AppRouter.getInstance().displayMessage(message)
    }

    override fun launchActivity(intent: Intent) {
        AppRouter.getInstance().startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }


    private fun initListener() {
        // The child-recycler lookup for "news_angling_flag" is only wired up when a recycler
        // config exists.
        if (RecyclerConfigHelper.getInstance()?.currentConfig != null) {
            findViewById<TsParentRecyclerView>(R.id.agriculture_recyclerview)!!.setEnableListener {
                RecyclerConfigHelper.getInstance()?.findChildRecycler("news_angling_flag")
            }
        }

        // Both the empty retry and the error retry repeat the same fish_farm request with freshly
        // read location parameters.
        EmptyStateHelper.getInstance().bindStatusView(this, findViewById<TsStatusView>(R.id.jkStatusView), object : StatusRetryListener {
            override fun clickEmptyRetry() {
                val prams = LocationParams.getInstance().getLocationParams()
                mPresenter?.getAnglingSiteData("fish_farm", prams)
            }

            override fun clickErrorRetry() {
                val prams = LocationParams.getInstance().getLocationParams()
                mPresenter?.getAnglingSiteData("fish_farm", prams)
            }
        })
        EmptyStateHelper.getInstance().setLoadingVisible(true, findViewById<TsStatusView>(R.id.jkStatusView))
    }

    /**
     * Requests the angling site data for the current location.
     */
    private fun requestApiData() {
        val prams = LocationParams.getInstance().getLocationParams()
        mPresenter?.getAnglingSiteData("fish_farm", prams)
    }

    /**
     * Shows the selected angling site followed by its ad slot.
     */
    private fun setData() {
        // Runs before the empty check, so an empty fish_farm list shows the empty state and leaves
        // the rows unchanged.
        EmptyStateHelper.getInstance().updateEmptyState(mAnglingSiteBean!!.fish_farm, findViewById<TsStatusView>(R.id.jkStatusView))

        val fish_farm = mAnglingSiteBean!!.fish_farm
        if (fish_farm.isEmpty()) {
            return
        }

        // With dataIndex 0, the first site's name becomes the title; for example, fish_farm [A, B]
        // titles the page A.
        middleTitle = fish_farm[dataIndex!!].name

        findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!.setMiddleTitle(middleTitle)

        if (mDataInfoList.size > 0) {
            mDataInfoList.clear()
        }
        // After these two adds the list has exactly two rows, for example [site A, ad
        // "ly_fish_fishspace"].
        mDataInfoList.add(mAnglingSiteBean!!.fish_farm[dataIndex!!])
        mDataInfoList.add(TsCommItemADBean("ly_fish_fishspace"))

        // A new adapter is built on each response, replacing the previous one on the recycler.
        mTsAnglingSiteAdapter = LyAnglingSiteAdapter(this, mDataInfoList, supportFragmentManager, lifecycle)
        findViewById<TsParentRecyclerView>(R.id.agriculture_recyclerview)!!.initLayoutManager(this)
        findViewById<TsParentRecyclerView>(R.id.agriculture_recyclerview)!!.setAdapter(mTsAnglingSiteAdapter)

        // On true, removes newsHolderBeanXt from the rows and hands the shortened list back to the
        // adapter.
        mTsAnglingSiteAdapter?.setSingleNewsRequestListener {
            if (it) {
                newsHolderBeanXt?.let { holder -> mDataInfoList.remove(holder) }
                mTsAnglingSiteAdapter!!.replace(mDataInfoList)
                mTsAnglingSiteAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does not call super, so system back only closes the screen through dealFinish.
     */
    override fun onBackPressed() {
        dealFinish()
    }

    private fun dealFinish() {
        if (isNewsTitle) {
            findViewById<TsParentRecyclerView>(R.id.agriculture_recyclerview)!!.scrollToPosition(0)
        } else {
            finish()
        }
    }


    /**
     * Null is treated as a failed request: the error view is shown and the data already stored is
     * kept.
     */
    override fun setAnglingSiteData(anglingSiteBean: LyAnglingSiteBean?) {
        if (anglingSiteBean == null) {
            EmptyStateHelper.getInstance().setErrorVisible(true, findViewById<TsStatusView>(R.id.jkStatusView))
            return
        }
        EmptyStateHelper.getInstance().setErrorVisible(false, findViewById<TsStatusView>(R.id.jkStatusView))
        this.mAnglingSiteBean = anglingSiteBean
        setData()
    }

    override fun onResume() {
        super.onResume()
        LyStatistic.onViewPageStart("fish_page")
        LyPageId.Companion.getInstance().pageId = "fish_page"
        // Does nothing until setData has created the adapter.
        mTsAnglingSiteAdapter?.VisibleAdView()
    }

    override fun onPause() {
        super.onPause()
        // Ends the page view, passing the previous page id recorded in LyPageId.
        LyStatistic.onViewPageEnd("fish_page", LyPageId.Companion.getInstance().lastPageId)
    }

    /**
     * Loads the "ly_fish_title" ad into the given container through TitleAdListener. Nothing
     * happens for a null container or a missing ad service.
     */
    private fun initTitleAd(rightAdContainer: FrameLayout?) {
        rightAdContainer?.let {
            val params = OsAdRequestParams().setActivity(this).setAdPosition("ly_fish_title")
            adLibService?.loadAd(params, TitleAdListener(it))
        }
    }
}
