/*
 * Presenter that meets IPresenter with empty start and destroy hooks.
 */
package com.component.modifycity.widget

import com.jess.arms.mvp.IPresenter

class LySettingTabPresenter  :  IPresenter {

    override fun onStart() {
    }

    override fun onDestroy() {
    }
}
