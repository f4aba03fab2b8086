/*
 * Holds two compile-time path constants in a companion, PUSH_PATH and RECEIVER_PATH.
 */
package unnamed

class PushServerPaths {

    companion object{
        const val PUSH_PATH: String = "/pushServer/push"
        const val RECEIVER_PATH: String = "/pushReceiveServer/receiver"
    }

}
