/*
 * A single-method callback that receives one Boolean success flag as its result.
 */
package unnamed

interface HomeDialogResultCallback {
    fun onResult(success: Boolean)
}
