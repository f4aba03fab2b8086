package com.dallelor.weather.tips

import android.view.View

/**
 * Keeps the status tips that are on and shows the one of lowest level in the title's text view.
 */
class LyTipsManager {

    private val tips = ArrayList<LyTipsEntity>()
    private var textView: LyTipsTextView? = null

    fun setTipsTextView(view: LyTipsTextView?) {
        textView = view
    }

    fun addTips(entity: LyTipsEntity?) {
        if (entity == null) return
        tips.removeAll { it.status == entity.status }
        tips.add(entity)
    }

    /** Shows the first tip by level (the given one when nothing ranks before it). */
    fun showTips(entity: LyTipsEntity?) {
        val view = textView ?: return
        val top = tips.filter { it.show }.minByOrNull { it.level } ?: entity ?: return
        view.status = top.status
        top.status?.let { view.setText(it.textRes) }
        view.visibility = View.VISIBLE
    }

    /** Removes the tip of that kind; true when it was there. */
    fun removeTips(entity: LyTipsEntity?): Boolean {
        if (entity == null) return false
        val removed = tips.removeAll { it.status == entity.status }
        if (removed && tips.isNotEmpty()) {
            showTips(null)
        }
        return removed
    }

    fun hanNextTips(): Boolean = tips.any { it.show }

    fun dismissTips(view: LyTipsTextView?) {
        view ?: return
        view.status = null
        view.text = ""
        view.visibility = View.GONE
    }
}
