package com.comm.common_res.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import unnamed.AdLoader

/**
 * List row of an ad cell (TsCommItemADBean): loads the ad of the bean's position into the row's
 * view; the row hides itself when no ad comes.
 */
class TsCommItemAdHolder(itemView: View, private val lifecycle: Lifecycle?) : TsCommItemHolder<TsCommItemBean>(itemView) {

    override fun bindData(bean: TsCommItemBean?, payloads: List<Any>?) {
        super.bindData(bean, payloads)
        val position = (bean as? TsCommItemADBean)?.adPositon ?: return
        AdLoader.load(mContext as? Activity, itemView as? ViewGroup, position)
    }
}
