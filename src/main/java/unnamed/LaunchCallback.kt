/*
 * Receives the outcome of a launch flow, including whether to go to main.
 */
package unnamed

interface LaunchCallback {

    fun onComplete(goToMain:Boolean)
    fun onFinish()
}
