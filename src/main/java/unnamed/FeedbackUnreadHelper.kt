package unnamed

/** The number of service replies to the user's feedbacks not yet seen, kept in the app's store. */
object FeedbackUnreadHelper {
    private const val KEY_UNREAD = "feedback_unread_count"

    @JvmStatic
    fun getUnreadCount(): Int = MmkvStore.getDefault().getInt(KEY_UNREAD, 0)

    @JvmStatic
    fun setUnreadCount(count: Int) {
        MmkvStore.getDefault().putInt(KEY_UNREAD, count)
    }
}
