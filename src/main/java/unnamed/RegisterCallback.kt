package unnamed

/** Told the outcome of a push registration (UmPushSeverDelegate.registerPush). */
interface RegisterCallback
