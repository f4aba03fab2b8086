package unnamed

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object MainHandlerHelper : Handler(Looper.getMainLooper())
