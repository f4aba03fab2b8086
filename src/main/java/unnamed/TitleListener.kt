/*
 * Callback interface receiving a title string, which may be null.
 */
package unnamed

open interface TitleListener {
    open fun onTitleReceived(title: String?)
}
