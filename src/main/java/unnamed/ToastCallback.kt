/*
 * Single callback that receives a Toast, named for the moment the toast is shown.
 */
package unnamed

import android.widget.Toast
import androidx.annotation.NonNull

/**
 * 吐司展示的回调
 *
 */
interface ToastCallback {
    fun onToastShown(@NonNull toast: Toast)
}
