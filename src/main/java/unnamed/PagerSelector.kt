/*
 * Contract for an object that tracks a pager's current index and its selected item, both readable
 * and writable.
 */
package unnamed

@mg0
interface PagerSelector {

    var index: Int

    var selectedItem: PagerItem<*>?

}
