/*
 * Sample screen that links a horizontal scroll view to a line chart, fills four fixed temperature
 * labels and opens the 45-day page on request. initData sets everything up once, and turn45Days
 * launches the forecast activity.
 */
package com.module.fortyfivedays.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.module.fortyfivedays.widget.LyIndexHorizontalScrollView
import com.module.fortyfivedays.widget.LySingleLineChartView

import unnamed.ServiceLocator

/**
 * Shows a sample line chart and opens the 45-day weather page.
 */
class LyFortyFiveDaysMainActivity : TsBaseBusinessPresenterActivity<IPresenter>() {
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.ly_activity_main


    override fun initData(savedInstanceState: Bundle?) {
        // Initialized with the application before any view setup.
        ServiceLocator.init(application)

        val chartView = findViewById<LySingleLineChartView>(R.id.chartview)
        val indexScrollView = findViewById<LyIndexHorizontalScrollView>(R.id.scrollView)
        // The scroll view gets a reference to the chart it drives.
        indexScrollView.setTodayChartView(chartView)
        val first = findViewById<TextView>(R.id.text_first)
        val second = findViewById<TextView>(R.id.text_second)
        val third = findViewById<TextView>(R.id.text_third)
        val fourth = findViewById<TextView>(R.id.text_fourth)
        first.text = "22°"
        second.text = "18°"
        third.text = "14°"
        fourth.text = "9°"
        // Requests a new measure pass and a redraw once the labels are set.
        chartView.requestLayout()
        chartView.invalidate()


    }

    /**
     * Takes a View parameter, the shape Android needs for an android:onClick handler.
     */
    fun turn45Days(view: View) {
        startActivity(Intent(this, LyFortyFiveDaysActivity::class.java))
    }
}
