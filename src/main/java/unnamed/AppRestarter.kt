package unnamed

import android.content.Intent

/** Starts the app anew from its launcher page, closing the pages that are open. */
object AppRestarter {
    @JvmStatic
    fun restartApp(packageName: String?) {
        val context = ServiceLocator.getInstance().context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(packageName ?: context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
