/*
 * Takes a possibly null list of commodities, picks up to five offers by type and sub-type codes,
 * and starts a main-thread coroutine that tries them in a fixed order: the code "13" offer, then
 * type "5" sub-types "4", "3", "2" and "1", then a free fallback. Each offer first waits
 * computeDstMillis for its key, then asks helper to show something. The first success reports true
 * to helper.mCallback. The launched Job is shared through the Ref and given to jobCallback twice:
 * onJob right after launch, and onCompleted from inside the coroutine.
 */
package com.dallelor.weather.helper.ad

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.util.Log
import com.service.user.bean.CommodityBean
import kotlin.jvm.internal.Ref
import unnamed.ConfigHelper
import unnamed.JobCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Works as a one-argument callback; job is a shared holder, so the caller and this listener see
 * the same launched coroutine through it.
 */
internal class ShowDialogListener(
    private val job: Ref.ObjectRef<Job>,
    private val jobCallback: JobCallback,
    private val helper: LyHomeHuafeiHelper
) : Function1<List<CommodityBean>?, Unit> {

    override fun invoke(commodityBeans: List<CommodityBean>?) {
        // A null list ends the flow with false before any job is launched, so onJob is
        // never called for it.
        if (commodityBeans == null) {
            helper.mCallback.onResult(false)
            return
        }
        // find keeps only the first match in list order, so any later duplicate of a type and
        // sub-type is ignored. A missing offer stays null and its step is skipped.
        val bean19Ref: CommodityBean? = commodityBeans.find { it.commodityType == "13" }
        val bean9: CommodityBean? = commodityBeans.find { it.commodityType == "5" && it.subType == "4" }
        val bean5Ref: CommodityBean? = commodityBeans.find { it.commodityType == "5" && it.subType == "3" }
        val bean3: CommodityBean? = commodityBeans.find { it.commodityType == "5" && it.subType == "2" }
        val bean1: CommodityBean? = commodityBeans.find { it.commodityType == "5" && it.subType == "1" }

        // Offers are tried in turn; the first one whose dialog gets shown ends the chain.
        job.element = GlobalScope.launch(Dispatchers.Main) {
                Log.w("dkk", "============>>>>>>> ${job.element}")
                // job.element is assigned only once launch returns. If this block starts earlier, it
                // is still null and onCompleted is skipped.
                job.element?.let { jobCallback.onCompleted(it) }

                // Each branch of the when below assigns flag, so it is always set before the
                // check.
                var flag: Boolean
                // An offer is tried only if isBuy is 0 or its switch is off. Otherwise the whole
                // chain stops with false and no later offer is tried.
                bean19Ref?.let { bean19 ->
                    if (bean19.isBuy == 0 || !ConfigHelper.isAosjp29Enabled()) {
                        // The config value picks the dialog form. For example, 1 waits for the
                        // "ly_huafei_29.9_receive" delay and then calls
                        // requestReceiveDialog(bean19, true). Any value outside 0 to 3 sets flag
                        // to false and moves on.
                        when (ConfigHelper.getAhm29p2()) {
                            0 -> {
                                // delay returns at once for a zero or negative value, so a
                                // non-positive computed time means no wait.
                                delay(helper.computeDstMillis("ly_huafei_19.9"))
                                flag = helper.requestFullInteraction("ly_huafei_19.9")
                            }
                            1 -> {
                                delay(helper.computeDstMillis("ly_huafei_29.9_receive"))
                                flag = helper.requestReceiveDialog(bean19, true)
                            }
                            2 -> {
                                delay(helper.computeDstMillis("ly_huafei_29.9"))
                                flag = helper.requestReceiveDialog(bean19, false)
                            }
                            3 -> {
                                delay(helper.computeDstMillis("ly_huafei_29.9_direct"))
                                flag = helper.requestDirectPay(bean19)
                            }
                            else -> flag = false
                        }
                        // A false flag does not end the chain; control moves on to the sub-type
                        // "4" offer.
                        if (flag) {
                            helper.mCallback.onResult(true)
                            return@launch
                        }
                    } else {
                        helper.mCallback.onResult(false)
                        return@launch
                    }
                }

                // Gated by isAosjp29Enabled, the same switch as the first offer.
                bean9?.let { bean9 ->
                    if (bean9.isBuy == 0 || !ConfigHelper.isAosjp29Enabled()) {
                        delay(helper.computeDstMillis("ly_huafei_9.9"))
                    } else {
                        helper.mCallback.onResult(false)
                        return@launch
                    }
                    if (helper.requestPosition("ly_huafei_9.9")) {
                        helper.mCallback.onResult(true)
                        return@launch
                    }
                }

                // This and the next two steps differ only in key, title, bean and the switch that
                // gates them.
                bean5Ref?.let { bean5 ->
                    if (bean5.isBuy == 0 || !ConfigHelper.isAosjp5Enabled()) {
                        delay(helper.computeDstMillis("ly_huafei_5"))
                    } else {
                        helper.mCallback.onResult(false)
                        return@launch
                    }
                    if (helper.requestElementDialog("ly_huafei_5", "券包弹窗—5元", bean5)) {
                        helper.mCallback.onResult(true)
                        return@launch
                    }
                }

                bean3?.let { bean3 ->
                    if (bean3.isBuy == 0 || !ConfigHelper.isAosjp3Enabled()) {
                        delay(helper.computeDstMillis("ly_huafei_3"))
                    } else {
                        helper.mCallback.onResult(false)
                        return@launch
                    }
                    if (helper.requestElementDialog("ly_huafei_3", "券包弹窗—3元", bean3)) {
                        helper.mCallback.onResult(true)
                        return@launch
                    }
                }

                // Last priced offer. If it fails or is absent, only the free fallback remains.
                bean1?.let { bean1 ->
                    if (bean1.isBuy == 0 || !ConfigHelper.isAosjp1Enabled()) {
                        delay(helper.computeDstMillis("ly_huafei_1"))
                    } else {
                        helper.mCallback.onResult(false)
                        return@launch
                    }
                    if (helper.requestElementDialog("ly_huafei_1", "券包弹窗—1元", bean1)) {
                        helper.mCallback.onResult(true)
                        return@launch
                    }
                }

                // Reached only when every present offer failed to show, or none were present. Only
                // this path sets isShowing on success.
                if (helper.loadHuafeiFree()) {
                    LyHomeHuafeiHelper.isShowing = true
                    helper.mCallback.onResult(true)
                } else {
                    helper.mCallback.onResult(false)
                }
        }
        // Passes whatever launch returned, the same value stored in job.element.
        jobCallback.onJob(job.element)
    }
}
