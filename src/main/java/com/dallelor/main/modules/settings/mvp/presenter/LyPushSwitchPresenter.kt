package com.dallelor.main.modules.settings.mvp.presenter

import com.jess.arms.mvp.IPresenter

/** The presenter of the help-centre page, which loads its questions itself. */
class LyPushSwitchPresenter : IPresenter {
    override fun onStart() {
    }

    override fun onDestroy() {
    }
}
