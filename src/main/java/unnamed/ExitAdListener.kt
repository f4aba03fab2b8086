package unnamed

/** Told when the ad shown on leaving a panorama page is done. */
interface ExitAdListener
