package com.comm.ads.core.commbean

import java.io.Serializable

/**
 * One content item of an adsense (comment-style) ad.
 */
class OsCommentBean : Serializable
