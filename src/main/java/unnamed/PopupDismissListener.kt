package unnamed

/** The date popup's dismiss callback: DismissListener under the name the video list uses. */
typealias PopupDismissListener = DismissListener
