package com.dallelor.main.modules.settings.mvp.presenter

import unnamed.ImageLargePresenter

/** The presenter of the help-centre page, which loads its questions itself. */
class LyPushSwitchPresenter : ImageLargePresenter {
    override fun onStart() {
    }

    override fun onDestroy() {
    }
}
