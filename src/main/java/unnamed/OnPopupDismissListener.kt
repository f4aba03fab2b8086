package unnamed

/** The date popup's dismiss callback: DismissListener under the name the video card uses. */
typealias OnPopupDismissListener = DismissListener
