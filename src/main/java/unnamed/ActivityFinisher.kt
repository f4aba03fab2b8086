/*
 * Contract for anything that can be asked to finish its activity.
 */
package unnamed

interface ActivityFinisher {

    fun finishActivity()
}
