/*
 * Rewrites the whole text after every edit. The watcher strips it to digits, keeps the first 11,
 * reinserts the spaces, and writes the result back only if it differs from what is there.
 */
package com.comm.common_sdk.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Phone-number field: keeps at most 11 digits and shows them grouped as "3 4 4" with spaces, so a
 * full number reads as 13 characters (the callers strip the separators at 3 and 8).
 */
class TsPhoneLimitEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        // 13 is 11 digits plus two spaces.
        filters = arrayOf(InputFilter.LengthFilter(13))
        addTextChangedListener(object : TextWatcher {
            // The replace below fires afterTextChanged again, and this flag makes that nested call
            // return at once.
            private var editing = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (editing || s == null) return
                // Drops the old spaces and any other non-digit, so a deletion in the middle
                // regroups cleanly.
                val digits = s.filter { it.isDigit() }.take(11)
                val grouped = StringBuilder()
                // A space goes before the digits at index 3 and 7, so 13812345678 becomes 138 1234
                // 5678.
                digits.forEachIndexed { i, c ->
                    if (i == 3 || i == 7) grouped.append(' ')
                    grouped.append(c)
                }
                // Skipping an unchanged text avoids a needless edit.
                if (grouped.toString() != s.toString()) {
                    editing = true
                    s.replace(0, s.length, grouped)
                    editing = false
                }
            }
        })
    }
}
