package unnamed

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.cyberia.sky.R

/** The entering animation of an ad dialog's view. */
object AdDialogHelper {
    @JvmStatic
    fun startDialogEnterAnimation(context: Context, view: View?) {
        view ?: return
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ts_dialog_enter_scale_anim))
    }
}
