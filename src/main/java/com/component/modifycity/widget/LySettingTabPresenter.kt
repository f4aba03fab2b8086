package com.component.modifycity.widget

import unnamed.ImageLargePresenter

/**
 * Both lifecycle hooks do nothing.
 */
class LySettingTabPresenter  :  ImageLargePresenter {

    override fun onStart() {
    }

    override fun onDestroy() {
    }
}
