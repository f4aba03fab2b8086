/*
 * Data-binding adapters that tie SwitchButton and TsRadiusTextView attributes to listeners and
 * colors. Both checked-change listeners report the change to Tracker before calling app code. The
 * radio-style switch disables itself once it is on, so only code can turn it off again, for
 * example through bindChecked.
 */
@file:JvmName("BindingAdapters")

package unnamed

import androidx.databinding.BindingAdapter
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.radius.TsRadiusTextView
import com.kyleduo.switchbutton.SwitchButton
import com.cyberia.sky.R

@BindingAdapter("isRadioButtonChecked")
fun bindChecked(button: SwitchButton, isChecked: Boolean?) {
    // A null value leaves the button untouched; a checked button is disabled so the user cannot
    // uncheck it by hand.
    isChecked?.let {
        button.isChecked = isChecked
        button.isEnabled = !isChecked
    }
}

@BindingAdapter("onButtonChecked")
fun bindOnChecked(button: SwitchButton, check: CheckedListener) {
    button.setOnCheckedChangeListener { compoundButton, b ->
        Tracker.onCheckedChanged(compoundButton, b)
        check.onCheckedChanged(b)
    }
}

@BindingAdapter("onRadioButtonChecked")
fun bindRadioChecked(button: SwitchButton, check: CheckActionListener) {
    button.setOnCheckedChangeListener { compoundButton, b ->
        Tracker.onCheckedChanged(compoundButton, b)
        // Turning on fires onAction once and locks the switch; turning off, which only code can
        // now do, re-enables it.
        if (b) {
            check.onAction()
            button.isEnabled = false
        } else {
            button.isEnabled = true
        }
    }
}


@BindingAdapter("onTimeRepeatSelect")
fun bindTimeRepeatSelect(textView: TsRadiusTextView, isSelect: Boolean?) {
    // A null selection state returns early and keeps the current colors.
    val selected: Boolean = isSelect ?: return
    val default = textView.delegate
    if (selected) {
        default.backgroundColor = textView.context.resources.getColor(R.color.xt_color_16ACFF)
        default.textColor = textView.context.resources.getColor(R.color.white)
    } else {
        default.backgroundColor = textView.context.resources.getColor(R.color.xt_color_date_select_bg)
        default.textColor = textView.context.resources.getColor(R.color.color_black_a40)
    }
}
