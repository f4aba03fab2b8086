/*
 * Displays one life-index detail entry in a fragment. newInstance stores the entry as a
 * Serializable argument, and initData reads it back and fills the layout with the name and icon,
 * the location with an optional marker icon, an update time taken from the presenter, a one-line
 * weather summary, and the details and note texts. setupFragmentComponent builds a Dagger
 * component with this fragment passed to the module and injects into the fragment. initData calls
 * requireView, so it must run after the layout from getLayoutId has been inflated.
 */
package com.module.livinindex.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_res.view.TsFontSizeTextView
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.widget.marquee.TsMarqueeTextView
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.livinindex.bean.LifeIndexDetailBeanItem
import com.module.livinindex.presenter.LyLifeIndexDetailFragmentPresenter
import java.util.Date
import unnamed.DaggerLifeIndexDetailComponent
import unnamed.DateHelper
import unnamed.FontConfig
import unnamed.LifeIndexDetailModule
import unnamed.ViewContract
import unnamed.SkyconConverter

class LyLifeIndexDetailFragment : TsAppBaseFragment<LyLifeIndexDetailFragmentPresenter>(),
    ViewContract.View2 {

    /**
     * Set only in initData from the arguments; if it stays null, initData returns before it
     * touches any view.
     */
    var detailBean: LifeIndexDetailBeanItem? = null

    companion object {
        /**
         * The key "lifeDetailData" must match the key read back in initData, or the fragment will
         * show nothing.
         */
        fun newInstance(detailBean: LifeIndexDetailBeanItem): LyLifeIndexDetailFragment {
            val fragment = LyLifeIndexDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("lifeDetailData", detailBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLifeIndexDetailComponent
            .builder()
            .appComponent(appComponent)
            .lifeIndexDetailModule(LifeIndexDetailModule(this))
            .build()
            .inject(this)
    }

    override fun setupView(view: View?) {

    }

    override fun setData(data: Any?) {

    }

    override fun lazyFetchData() {

    }
    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.ly_fragment_life_index_detail
    }

    /**
     * The super qualifier picks the ViewContract.View2 implementation, not the
     * TsAppBaseFragment one.
     */
    override fun showLoading() {
        super<ViewContract.View2>.showLoading()
    }

    override fun hideLoading() {
        super<ViewContract.View2>.hideLoading()
    }

    override fun killMyself() {
        super<ViewContract.View2>.killMyself()
    }

    override fun launchActivity(intent: Intent) {
        super<ViewContract.View2>.launchActivity(intent)
    }

    override fun showMessage(message: String) {

    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // The cast to a nullable type turns a missing argument into null, but a value of another
        // type would throw ClassCastException.
        detailBean = arguments?.getSerializable("lifeDetailData") as LifeIndexDetailBeanItem?
        if (detailBean == null) {
            return
        }
        requireView().findViewById<TsFontSizeTextView>(R.id.li_tv_name)!!.text = detailBean!!.brief
        Glide.with(mContext!!).load(detailBean!!.iconUrl).into(requireView().findViewById<ImageView>(
            R.id.imageLifeIcon)!!)

        //字体配置
        val fontSizeLevel = FontConfig.instance.getFontSizeLevel()
        // When the level flag is true, the location and weather texts get fixed sizes of 16 and 18
        // dip; otherwise the layout sizes stay.
        if (fontSizeLevel) {
            requireView().findViewById<TsMarqueeTextView>(R.id.life_tv_location)!!
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            requireView().findViewById<TsMarqueeTextView>(R.id.li_tv_weather)!!
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }

        //地址信息
        val tsAirBean = TsWeatherDataHelper.instance.getAirInfo()
        // The marker icon goes on the right end only for a located city; in every other case,
        // including no air info, the compound drawables are cleared.
        if (tsAirBean != null && tsAirBean.isLocationCity) {
            val drawable = mContext?.resources?.getDrawable(R.mipmap.ts_comm_title_location_black)
            val drawableW = drawable?.minimumWidth
            val drawableH = drawable?.minimumHeight
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            if (drawable != null && drawableW != null && drawableH != null) {
                drawable.setBounds(0, 0, drawableW, drawableH)
                requireView().findViewById<TsMarqueeTextView>(R.id.life_tv_location)!!
                    .setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            requireView().findViewById<TsMarqueeTextView>(R.id.life_tv_location)!!
                .setCompoundDrawables(null, null, null, null)
        }
        // Falls back to an empty string when there is no air info.
        requireView().findViewById<TsMarqueeTextView>(R.id.life_tv_location)!!
            .setText(tsAirBean?.cityName ?: "")
        // Null when there is no presenter or it returns null; that null is passed on to formatTime
        // instead of a Date.
        val systemServiceTimeLong = mPresenter?.getSystemServiceTimeLong()

        //更新时间
        requireView().findViewById<TextView>(R.id.textUpdateTime)!!.text = "${
        DateHelper.formatTime(
            if (null == systemServiceTimeLong) null else {
                Date(systemServiceTimeLong)
            }
        )}更新"

        //天气描述
        val minTemperature = detailBean!!.minTemperature
        val maxTemperature = detailBean!!.maxTemperature
        val daySkycon = detailBean!!.daySkycon
        val nightSkycon = detailBean!!.nightSkycon
        val daySkyconDesc = SkyconConverter.toDescription(daySkycon)
        val nightSkyconDesc = SkyconConverter.toDescription(nightSkycon)
        // If the day and night descriptions are equal, a single one is shown; otherwise both are
        // joined by a fixed character. TextUtils.equals treats two nulls as equal.
        var skyDesc = daySkyconDesc
        if(!TextUtils.equals(daySkyconDesc,nightSkyconDesc)){
            skyDesc = "$daySkyconDesc\u8f6c$nightSkyconDesc"
        }
        val windDirection = detailBean!!.windDirection
        val windPower = detailBean!!.windPower
        // Produces, for example, "<desc> 12° ~ 20° " followed by the wind direction and power with
        // no space between them.
        requireView().findViewById<TsMarqueeTextView>(R.id.li_tv_weather)!!
            .setText("${skyDesc} ${minTemperature}° ~ ${maxTemperature}° ${windDirection}${windPower}")

        //提醒
        requireView().findViewById<TsFontSizeTextView>(R.id.li_tv_remind)!!.setText(detailBean!!.details)

        //来源于百科
        requireView().findViewById<TextView>(R.id.life_tv_baike_remind)!!.setText(detailBean!!.note)
    }

}
