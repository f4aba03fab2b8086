/*
 * Groups two listener interfaces, neither adding members to its parent.
 */
package unnamed

interface ActivityEvents {
    interface Listener : Destroyable

    interface IntentAwareListener : LoadingView
}
