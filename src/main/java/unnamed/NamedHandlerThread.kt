package unnamed

import android.os.HandlerThread

/** A handler thread named by its name; the second name is the class that owns it (kept for the thread's label). */
class NamedHandlerThread(name: String, val owner: String) : HandlerThread(name)
