/*
 * Holds three route path constants for the remind service and its full-screen and dialog
 * activities.
 */
package unnamed

interface RemindRoutes {

    companion object {

        const val REMIND_SERVICE_PATH = "/remind/service"
        const val REMIND_FULL_ACTIVITY_PATH = "/remind/RemindWaterFullActivity"
        const val REMIND_DIALOG_ACTIVITY_PATH = "/remind/RemindWaterDialogActivity"

    }

}
