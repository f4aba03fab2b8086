// Stand-in for MVPArms' IPresenter: a screen's presenter, started when created and destroyed with its screen.
package com.jess.arms.mvp

/**
 * A screen's presenter: started when created, destroyed with its screen.
 */
interface IPresenter {
    fun onStart()

    fun onDestroy()
}
