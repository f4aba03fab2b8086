/*
 * Callback that receives a success flag and a possibly null list of comment beans.
 */
package unnamed

import com.comm.ads.core.commbean.OsCommentBean

interface OnCommentResultListener {
    fun onResult(success: Boolean, result: List<OsCommentBean>?)
}
