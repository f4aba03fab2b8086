/*
 * View contract where only showMessage must be implemented; launchActivity prepares the intent
 * before starting it.
 */
package unnamed

import android.content.Intent

interface LoadingView {
    fun showLoading() {}

    fun hideLoading() {}

    fun launchActivity(intent: Intent) {
        IntentHelper.prepare(intent)
        ActivityStarter.startActivity(intent)
    }

    fun killMyself() {}

    fun showMessage(message: String)
}
