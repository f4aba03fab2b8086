package com.module.weathernews.mvp.ui.fragment

import com.module.weathernews.bean.LyNewsJumpParamsBean

/** The information page of a news tab (the hot list and the other own channels). */
class LyInfoNewsFragment : LyBaseNewsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(params: LyNewsJumpParamsBean?) = withParams(LyInfoNewsFragment(), params)
    }
}
