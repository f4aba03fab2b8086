/*
 * Shows a lock-screen dialog for a DialogEntity, built by DialogManager from the entity's extra
 * data, at priority 200. When the config flag is off it dismisses at once. Otherwise every
 * listener outcome (cancel, close, error, fail and success) ends in onDismiss, so each callback
 * path closes out this handler.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class DialogEntityHandler(activity: FragmentActivity?) : BaseDialog(activity) {
    init {
        priority = 200
    }

    override fun handleEntity(dialogEntity: DialogEntity?) {
        if (!ConfigHelper.isAopdr2Enabled()) {
            onDismiss()
            return
        }
        // A null dialogEntity is not rejected; its extra is then passed as null.
        show(DialogManager.getInstance().lockScreenDialog(activity, dialogEntity?.extra,
            object : DialogListener {
                override fun clickCancel() {
                    onDismiss()
                }

                override fun onCancel(message: MutableList<String>?) {
                    super.onCancel(message)
                    onDismiss()
                }

                override fun onError(message: String?) {
                    onDismiss()
                }

                override fun onFail(message: String?) {
                    onDismiss()
                }

                override fun onClose() {
                    super.onClose()
                    onDismiss()
                }

                override fun onSuccess(message: MutableList<String>?) {
                    super.onSuccess(message)
                    onDismiss()
                }

            })
        )

        // Runs right after show is called, not after the user responds, and only on the path where
        // the flag check passed.
        SettingsManager.getInstance().setAgreePrivacy(false)
    }
}
