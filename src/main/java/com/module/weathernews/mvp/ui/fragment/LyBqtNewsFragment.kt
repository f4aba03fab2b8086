package com.module.weathernews.mvp.ui.fragment

import com.module.weathernews.bean.LyNewsJumpParamsBean

/**
 * The page of a Baidu content channel. The Baidu content SDK is not rebuilt here, so the channel is
 * listed from the information server like the own channels.
 */
class LyBqtNewsFragment : LyBaseNewsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(params: LyNewsJumpParamsBean?) = withParams(LyBqtNewsFragment(), params)
    }
}
