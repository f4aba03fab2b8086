/*
 * Holds two compile-time string key constants for notification extras.
 */
package unnamed

object NotificationExtras {
    const val fromKey = "from"
    const val clickNotificationEnterKey = "click_notification_enter"
}
