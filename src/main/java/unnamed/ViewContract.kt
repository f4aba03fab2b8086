/*
 * Groups a loading-capable view type and a destroyable presenter type, neither adding members.
 */
package unnamed

interface ViewContract {

    interface View2: LoadingView

    interface Presenter : Destroyable

}
