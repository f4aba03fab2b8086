/*
 * Shows one angling site's details by handing the Info bean from the fragment's arguments to the
 * LyAnglingSiteDataItem in its layout. newInstance stores the bean under the key "info", and
 * initData reads it back and binds it, so the fragment has to be created through newInstance. Most
 * view and presenter callbacks do nothing, and the rest defer to the AnglingSiteView defaults.
 */
package com.module.fishing.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.fishing.bean.LyAnglingSiteBean
import com.module.fishing.mvp.ui.item.LyAnglingSiteDataItem
import com.module.fortyfivedays.mvp.presenter.LyAnglingSitePresenter
import unnamed.AnglingSiteContract.AnglingSiteView

class LyAnglingSiteFragment : TsAppBaseFragment<LyAnglingSitePresenter>(), AnglingSiteView {


    /**
     * Stays null until initData runs, and also when the arguments carry no bean.
     */
    var info: LyAnglingSiteBean.Info? = null;

    companion object {
        /**
         * The key "info" has to match the one read in initData; the bean travels as a Serializable
         * in the Bundle.
         */
        fun newInstance(info: LyAnglingSiteBean.Info): LyAnglingSiteFragment {
            val fragment = LyAnglingSiteFragment()
            val bundle = Bundle()
            bundle.putSerializable("info", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Throws if arguments were never set, and relies on the fragment's view already existing
        // when initData runs, because view!! is used below. A null bean skips binding and leaves
        // the layout's defaults in place.
        info = arguments!!.getSerializable("info") as LyAnglingSiteBean.Info?

        info?.let {
            val item = view!!.findViewById<LyAnglingSiteDataItem>(R.id.anglingSite)!!
            item.bindData(it)
        }
    }

    override fun showMessage(message: String) {
    }

    override fun launchActivity(intent: Intent) {
        // The qualified super picks the AnglingSiteView default over any implementation in the
        // base fragment; the same applies to the other super<AnglingSiteView> calls.
        super<AnglingSiteView>.launchActivity(intent)
    }

    override fun killMyself() {
        super<AnglingSiteView>.killMyself()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun setupView(view: View?) {

    }

    override fun lazyFetchData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.ly_fragment_angling_site
    }

    override fun showLoading() {
        super<AnglingSiteView>.showLoading()
    }

    override fun hideLoading() {
        super<AnglingSiteView>.hideLoading()
    }

    override fun setData(data: Any?) {
    }

    override fun setAnglingSiteData(data: LyAnglingSiteBean?) {
    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {
    }
}
