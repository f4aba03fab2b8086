package unnamed

/**
 * Store keys of the user's first start.
 */
object UserKeys {
    const val first_launch_app_time = "first_launch_app_time"
    const val first_new_user = "first_new_user"
}
