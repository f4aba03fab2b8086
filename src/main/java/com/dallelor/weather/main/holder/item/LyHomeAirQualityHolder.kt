/*
 * Binds the home-page air quality card. A full bind logs a show event, fills in the AQI figures
 * and a three-column grid of six pollutant readings, and hides the like area. The holder registers
 * itself with EventBus only while its view is attached, so it receives like-update events only
 * during that time. Taps on the card or on any grid item open the air quality activity, but only
 * the card tap logs a click.
 */
package com.dallelor.weather.main.holder.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.event.TsUpdateZanViewEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.weather.business.airquality.mvp.ui.activity.LyAirQualityActivity
import com.dallelor.weather.databinding.LyLayoutItemHomeAirQualityBinding
import com.dallelor.weather.main.adapter.LyHomeAirQualityAdapter
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeAirQualityBean
import com.dallelor.weather.main.bean.item.LyHomeAirQualityListBean
import com.service.fortyfive.FortyFiveDaysService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.HolderCallback
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.SkyconConverter
import unnamed.ViewClickUtils

class LyHomeAirQualityHolder
    (
    val binding: LyLayoutItemHomeAirQualityBinding,
    val fragment: Fragment,
    val callback: HolderCallback
) : TsCommItemHolder<LyHomeAirQualityBean>(binding.root, fragment) {

    init {
        // Registered on the default EventBus while the card is attached to a window, so posted
        // TsUpdateZanViewEvent events reach updateDianZanView on the main thread.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBus.getDefault().register(this@LyHomeAirQualityHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@LyHomeAirQualityHolder)
            }
        })
    }

    // A null bean returns at once. A non-empty payload list skips the redraw; its entries are cast
    // to UpdateType inside a try that prints any failure.
    override fun bindData(bean: LyHomeAirQualityBean?, payloads: List<Any?>?) {
        if (bean == null) {
            return
        }
        if (payloads == null || payloads.isEmpty()) {
            LyStatisticHelper.airqualityShowShow(null)
            showAirQuality(bean)
            showZanView()
        } else {
            try {
                run {
                    var i = 0
                    val size = payloads.size
                    while (i < size) {
                        val update = payloads[i] as LyMultiTypeAdapter.UpdateType
                        when (update) {
                            LyMultiTypeAdapter.UpdateType.MinutelyRain -> {
                            }
                            else -> {
                            }
                        }
                        i++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun turnToFortyFiveDaysPage(context: Context) {
        val serviceFortyFiveDays: FortyFiveDaysService? = ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)
        serviceFortyFiveDays?.openFortyFiveDays(context,"home_page")

    }

    // Without realAqiBean the grid is hidden and nothing else on the card changes, including any
    // root click listener set by an earlier bind.
    private fun showAirQuality(bean: LyHomeAirQualityBean) {
        val realAqiBean = bean.realAqiBean
        if (realAqiBean == null){
            binding.rvAirQuality.setVisibility(View.GONE)
            return
        }
        binding.rvAirQuality.setVisibility(View.VISIBLE)

        ViewClickUtils.setOnClickListener(binding.root){
            LyStatisticHelper.airQualityClick(null)
            toDetailActivity()
        }
        binding.ivLeaf.setImageResource(SkyconConverter.getAqiIconRes(realAqiBean.airAqi))
        // The AQI is truncated, not rounded: 57.8 shows as "57".
        binding.tvAirAqi.setText(realAqiBean.airAqi.toInt().toString())
        binding.tvAirAqiDesc.setText("空气质量 ${realAqiBean.airAqiDesc}")
        binding.tvAirAqiDetail.setText(realAqiBean.airAqiDetail)

        // Six readings in a 3-column grid give two rows. Each gas name is split into its letters
        // and its number, such as "SO" with "2", and the PM entries pass an empty second part.
        var dataAirQuailyOther = ArrayList<LyHomeAirQualityListBean>()
        dataAirQuailyOther.add(
            LyHomeAirQualityListBean(
                "PM2.5",
                "",
                realAqiBean.airPm25.toInt().toString()
            )
        )
        dataAirQuailyOther.add(LyHomeAirQualityListBean("PM10", "", realAqiBean.airPm10.toInt().toString()))
        dataAirQuailyOther.add(LyHomeAirQualityListBean("O", "3", realAqiBean.airO3.toInt().toString()))
        // CO keeps its decimals, so 0.6 stays "0.6", while every other reading is truncated to a
        // whole number.
        dataAirQuailyOther.add(LyHomeAirQualityListBean("CO", "", realAqiBean.airCo.toString()))
        dataAirQuailyOther.add(LyHomeAirQualityListBean("SO", "2", realAqiBean.airSo2.toInt().toString()))
        dataAirQuailyOther.add(LyHomeAirQualityListBean("NO", "2", realAqiBean.airNo2.toInt().toString()))

        binding.rvAirQuality.setupGridLayoutManager(3)
        // Item taps go straight to the detail activity, without the statistic call that the root
        // click makes.
        val adapter = LyHomeAirQualityAdapter(dataAirQuailyOther, View.OnClickListener { view ->
            toDetailActivity()
        })
        binding.rvAirQuality.setAdapter(adapter)
    }

    private fun toDetailActivity() {
        LyAirQualityActivity.launch(context)
    }

    // Hides the like container and gives the grid a 10 dp bottom margin. The cast throws if the
    // grid's layout params are not margin params, and setLayoutParams is needed to apply the new
    // margin.
    private fun showZanView(){
        val layoutParams = binding.rvAirQuality.getLayoutParams() as ViewGroup.MarginLayoutParams
        binding.zanContainer.setVisibility(View.GONE)
        layoutParams.bottomMargin = ScreenUtils.dpToPx(mContext, 10f)
        binding.rvAirQuality.setLayoutParams(layoutParams)
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: TsUpdateZanViewEvent) {
    }

}
