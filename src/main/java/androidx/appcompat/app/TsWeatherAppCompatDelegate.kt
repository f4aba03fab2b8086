/*
 * Extends the AppCompat delegate so that the views it inflates, plus ThemeStyleable objects
 * registered through addStyleable, are kept in one TsStyleables collection and re-styled when the
 * theme changes. createView passes each new view to addStyleableForView, which records the view
 * and its resource-reference attributes. applyDayNight and onConfigurationChanged then call
 * applyAll, and onDestroy clears the collection.
 */
package androidx.appcompat.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.comm.common_sdk.mode.TsStyleables
import unnamed.AttributeApplier
import unnamed.ButtonDrawableApplier
import unnamed.CursorTintApplier
import unnamed.DrawableThemeApplier
import unnamed.FillColorApplier
import unnamed.SoftDisposable
import unnamed.TabTextColorApplier
import unnamed.TextColorApplier
import unnamed.TextHintColorApplier
import unnamed.ThemeStyleable
import unnamed.ViewAttributeStyleable

@SuppressLint("RestrictedApi")
class TsWeatherAppCompatDelegate : AppCompatDelegateImpl {
    private val styleables = TsStyleables()
    /**
     * True only while super.onConfigurationChanged runs; if that call reaches applyDayNight, the
     * flag skips applyAll there so styles are applied once, afterwards.
     */
    private var isConfiguring = false

    constructor(activity: Activity, appCompatCallback: AppCompatCallback) : super(activity, appCompatCallback)

    constructor(dialog: Dialog, appCompatCallback: AppCompatCallback) : super(dialog, appCompatCallback)

    /**
     * One view can add up to two entries: a SoftDisposable for the view itself when it is a
     * ThemeStyleable, and one ViewAttributeStyleable holding every matched attribute applier. A
     * view with neither adds nothing.
     */
    private fun addStyleableForView(view: View, parent: View?, name: String?, context: Context, attrs: AttributeSet) {
        if (view is ThemeStyleable) {
            styleables.addStyleable(SoftDisposable(view))
        }
        val attributeStyleables = mutableListOf<AttributeApplier>()
        collectAttributeStyleables(attrs, attributeStyleables)
        if (attributeStyleables.isNotEmpty()) {
            styleables.addStyleable(ViewAttributeStyleable(view, attributeStyleables))
        }
    }

    // Collects appliers for attributes whose value is a resource reference ("@<id>")
    private fun collectAttributeStyleables(
        attrs: AttributeSet, styleables: MutableList<AttributeApplier>
    ) {
        // Skips attributes with no name, no value, a value not starting with "@", or a non-numeric
        // id; for example "@2131230720" yields id 2131230720, while "?attr/x" or "@color/x" are
        // dropped.
        for (i in 0 until attrs.attributeCount) {
            val attrName = attrs.getAttributeName(i)
            if (attrName.isNullOrEmpty()) continue
            val attrValue = attrs.getAttributeValue(i)
            if (attrValue.isNullOrEmpty() || !attrValue.startsWith("@")) continue
            val resourceId = attrValue.substring(1).toIntOrNull() ?: continue
            // Names must match exactly; any other attribute gives null and is skipped.
            val styleable: AttributeApplier? = when (attrName) {
                "background" -> DrawableThemeApplier(resourceId)
                "fillColor" -> FillColorApplier(resourceId)
                "tabTextColor" -> TabTextColorApplier(resourceId)
                "textCursorDrawable" -> CursorTintApplier(resourceId)
                "textColorHint" -> TextHintColorApplier(resourceId)
                "textColor" -> TextColorApplier(resourceId)
                "button" -> ButtonDrawableApplier(resourceId)
                else -> null
            }
            if (styleable != null) {
                styleables.add(styleable)
            }
        }
    }

    fun addStyleable(styleable: ThemeStyleable) {
        styleables.addStyleable(SoftDisposable(styleable))
    }

    override fun applyDayNight(): Boolean {
        val result = super.applyDayNight()
        if (!isConfiguring) {
            styleables.applyAll()
        }
        return result
    }

    override fun createView(
        parent: View?, name: String?, context: Context, attributeSet: AttributeSet
    ): View? {
        // A null result means super did not build the view, so nothing is registered and null is
        // passed on.
        val view = super.createView(parent, name, context, attributeSet)
        if (view != null) {
            addStyleableForView(view, parent, name, context, attributeSet)
        }
        return view
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // try/finally resets the flag even if super throws, so later applyDayNight calls still run
        // applyAll.
        try {
            isConfiguring = true
            super.onConfigurationChanged(configuration)
        } finally {
            isConfiguring = false
        }
        styleables.applyAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        styleables.clear()
    }
}
