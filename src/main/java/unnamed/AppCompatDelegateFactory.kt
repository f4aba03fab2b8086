/*
 * Supplies a TsWeatherAppCompatDelegate built from the given activity and callback wherever this
 * factory is asked for an AppCompatDelegate.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.TsWeatherAppCompatDelegate
import kotlin.jvm.JvmStatic

object AppCompatDelegateFactory {

    @JvmStatic
    fun createDelegate(appCompatActivity: AppCompatActivity, appCompatCallback: AppCompatCallback): AppCompatDelegate {
        return TsWeatherAppCompatDelegate(appCompatActivity, appCompatCallback)
    }
}
