/*
 * Shows an ad at the top of the search page. A bind without payloads asks OsAdLibService for the
 * ly_search_page position. On success the returned ad view goes into the container and the root is
 * shown. On error the root is hidden, and an ad click records a search-page statistic. A bind that
 * carries payloads does not request an ad.
 */
package com.component.modifycity.holders

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.holder.TsCommItemHolder
import com.component.modifycity.databinding.LyItemSearchWeatherTopYywBinding
import com.component.statistic.helper.LyStatisticHelper
import unnamed.AdListener
import unnamed.ServiceLocator

class LySearchWeatherTopYywHolder(val mActivity: FragmentActivity?,
                                  val binding: LyItemSearchWeatherTopYywBinding)
    : TsCommItemHolder<TsCommItemADBean>(binding.root) {

    /**
     * Looked up once, on first access; when no service is found it stays null, and loadAd returns
     * without making a request.
     */
    val adLibService: OsAdLibService? by lazy {
        ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }


    private fun loadAd() {

        if (adLibService == null) {
            return
        }
        // The request carries the holder's activity, which may be null.
        OsAdRequestParams()
                .setActivity(mActivity)
                .setAdPosition("ly_search_page")
                .run {

                    adLibService?.loadAd(this, object : AdListener {
                        override fun onAdError(model: OsAdCommModel<*>?, errCode: Int, errMsg: String?) {
                            // Hides the root both directly and through the base holder's
                            // setHomeViewGone.
                            binding.vAdRoot.visibility = View.GONE
                            setHomeViewGone(binding.vAdRoot)
                        }

                        override fun onAdExposed(model: OsAdCommModel<*>?) {
                        }

                        override fun onAdClicked(model: OsAdCommModel<*>?) {
                            LyStatisticHelper.searchPageClick("宣传图")
                        }

                        override fun onAdClose(model: OsAdCommModel<*>?) {
                        }

                        override fun onAdSuccess(model: OsAdCommModel<*>?) {
                            // A null model or null adView changes nothing, so the root keeps the
                            // visibility it had before.
                            val adView = model?.let { model?.adView }
                            adView?.let {
                                // Old ad views are removed first, so a reload replaces the ad
                                // instead of stacking it.
                                binding.adContainer.removeAllViews()
                                binding.adContainer.addView(it)
                                binding.vAdRoot.visibility = View.VISIBLE
                            }
                        }
                    })

                }

    }

    override fun bindData(t: TsCommItemADBean?, payloadList: MutableList<Any>?) {

        // A null bean skips both the ad request and the payload branch.
        t ?: return
        // Only a null or empty payload list leads to a request; partial updates never reload the
        // ad.
        if (payloadList.isNullOrEmpty()) {
            loadAd()
        } else {
            try {
                payloadList.let { list ->
                    list.size.run {
                        repeat(this) {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
