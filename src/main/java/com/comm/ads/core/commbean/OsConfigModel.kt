package com.comm.ads.core.commbean

/**
 * The show settings of one ad position as the app reads them (dst: delay before showing, in
 * seconds).
 */
class OsConfigModel(var adPosition: String?, var dst: Double?, var adStyle: String?)
