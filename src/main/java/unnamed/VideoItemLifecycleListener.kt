/*
 * Callbacks that mirror the host's resume, pause and destroy steps for a video item.
 */
package unnamed

interface VideoItemLifecycleListener {

    /**
     * 在onResume时调用
     */
    fun onResume();

    /**
     * 在onPause时调用
     */
    fun onPause();

    /**
     * 在onDestory时调动
     */
    fun onDestory();
}
