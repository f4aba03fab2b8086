package unnamed

/** Outcome of asking the places around an area (the surrounding service's result callback). */
typealias SurroundingCallback = ResultCallback
