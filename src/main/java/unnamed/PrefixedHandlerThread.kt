package unnamed

import android.os.HandlerThread

/** A handler thread whose name is prefixed by the class that owns it. */
class PrefixedHandlerThread(name: String, prefix: String) : HandlerThread(prefix + "-" + name)
