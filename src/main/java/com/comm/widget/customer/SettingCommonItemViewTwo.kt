/*
 * Builds a settings row by inflating its layout binding into this FrameLayout once, during
 * construction, then lets callers fill it through setters that each return the same view so calls
 * can be chained. Because the binding is created in init, every setter and getSwitchButton can
 * reach it as soon as the view exists. Whether the city label and bottom line are visible follows
 * the values passed in, and the switch state can be set without firing its listener.
 */
package com.comm.widget.customer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.comm.widget.databinding.ItemCommonSettingLayoutTwoBinding
import com.kyleduo.switchbutton.SwitchButton

class SettingCommonItemViewTwo @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null)
    : FrameLayout(mContext, attrs) {

    /**
     * Holds the inflated row; it is assigned once in initView and read by every public method.
     */
    private var binding: ItemCommonSettingLayoutTwoBinding? = null

    init {
        initView()
    }

    private fun initView() {
        binding = ItemCommonSettingLayoutTwoBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    fun setItemData(itemName: String?,
                    itemDes: String?,
                    leftRemindRes: Int): SettingCommonItemViewTwo {
        binding!!.apply {
            tvItemName.text = itemName
            tvItemDes.text = itemDes
            ivLeftRemind.setBackgroundResource(leftRemindRes)
        }
        return this
    }

    fun setItemCityName(cityName: String?) : SettingCommonItemViewTwo {
        // A null or empty name hides the label with GONE so it takes no space, and the text is
        // still assigned below in both cases.
        if (TextUtils.isEmpty(cityName)) {
            binding!!.tvCityName.visibility = View.GONE
        } else {
            binding!!.tvCityName.visibility = View.VISIBLE
        }
        binding!!.tvCityName.text = cityName
        return this
    }

    fun getSwitchButton(): SwitchButton {
        return binding!!.switchButton
    }

    fun setSwitchButtonChecked(isCheck: Boolean) : SettingCommonItemViewTwo {
        // setCheckedNoEvent changes the state without notifying the change listener, so restoring
        // a saved value does not run the toggle handler.
        binding!!.switchButton.setCheckedNoEvent(isCheck)
        return this
    }

    fun showBottomLine(isShow: Boolean) : SettingCommonItemViewTwo {
        binding!!.viewBottomLine.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

}
