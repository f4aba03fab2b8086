/*
 * Callback contract with a single onDestroy method that implementers run at destruction.
 */
package unnamed

/**
 * 生命周期onDestory回调
 */
interface Destroyable {
    fun onDestroy();
}
