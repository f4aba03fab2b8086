/*
 * Static helpers for theming and ButterKnife binding; the private constructor throws, so the class
 * is used only through its companion.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View

import butterknife.ButterKnife
import butterknife.Unbinder

internal class SkinViewFactory private constructor() {

  init {
    throw IllegalStateException("you can't instantiate me!")
  }

  companion object {
    private var mode = -1

    /**
     * True only when ThemeSwitch.enabled is set and mode equals 1.
     */
    val isThemeEnabled: Boolean
      get() = ThemeSwitch.enabled && mode == 1

    @JvmStatic
    fun createView(name: String?, context: Context, attrs: AttributeSet?): View? {
      throw NullPointerException()
    }

    /**
     * Binds target against an Activity, View or Dialog source. Any other source, null included,
     * returns Unbinder.EMPTY without binding, while a null target with a matching source throws.
     */
    @JvmStatic
    fun bind(target: Any?, source: Any?): Unbinder {
      return if (source is Activity) {
        ButterKnife.bind(target!!, source)
      } else if (source is View) {
        ButterKnife.bind(target!!, source)
      } else if (source is Dialog) {
        ButterKnife.bind(target!!, source)
      } else Unbinder.EMPTY
    }
  }
}
