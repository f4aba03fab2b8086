/*
 * Holds the font-size page's UI events as LiveData flags and applies the chosen size.
 * onConfirmClick asks the page to show a confirmation dialog. confirmChangeFont logs a statistic
 * and then applies the size. onPageFinish raises pageFinishClick, and onPageFinishCompletion
 * clears it so an observer does not act on it twice.
 */
package com.component.modifycity.mvp.viewmode

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.component.statistic.helper.LyStatisticHelper

import unnamed.FontConfig

class LyFontSettingViewModel(innerApplication: Application) : AndroidViewModel(innerApplication) {
    val showConfirmDialog = MutableLiveData<Boolean>()
    val pageFinishClick = MutableLiveData<Boolean>()
    /**
     * FontConfig is fetched lazily, so it is not touched until a size is first confirmed.
     */
    private val fontSizeHelper by lazy { FontConfig.getInstance() }

    /**
     * 确认当前选择的字体大小
     * @param checkBigFont true-大号字体，false-默认字体
     */
    fun confirmChangeFont(checkBigFont: Boolean) {
        LyStatisticHelper.fontSettingsClick(if (checkBigFont) "大号字体" else "默认字体")
        fontSizeHelper.applyFontSize(checkBigFont)
    }

    /**
     * 确认按钮点击，显示确认弹窗
     */
    fun onConfirmClick() {
        showConfirmDialog.value = true
    }

    fun onPageFinish() {
        pageFinishClick.value = true
    }

    fun onPageFinishCompletion() {
        pageFinishClick.value = false
    }
}
