/*
 * Shows recommended POIs in a two-column grid. onCreate sets the layout, wires the back view to
 * finish, and attaches a LyScenicRecommendAdapter tagged scenic_list. It then calls
 * getRecommendInfo, whose success callback hands the loaded list to the adapter.
 */
package com.module.panorama.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.panorama.adapter.LyScenicRecommendAdapter
import com.module.panorama.api.getRecommendInfo
import com.service.panorama.pojo.BaiduPoiPojo
import unnamed.PoiListCallback

/** The scenic 3D panorama list: every recommended spot of the scenic list, two a row. */
class LyScenicRecommendActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_activity_scenic_recommend)
        // The !! throws at start-up if the layout lacks this view.
        findViewById<android.view.View>(R.id.iv_scenic_back)!!.setOnClickListener { finish() }
        val adapter = LyScenicRecommendAdapter("scenic_list")
        findViewById<RecyclerView>(R.id.rv_scenic_recommend)!!.apply {
            layoutManager = GridLayoutManager(this@LyScenicRecommendActivity, 2)
            this.adapter = adapter
        }
        getRecommendInfo(object : PoiListCallback {
            override fun onDataLoaded(dataList: List<BaiduPoiPojo>) {
                adapter.setNewData(dataList)
            }

            // A failed load leaves the grid empty; nothing is retried or shown.
            override fun fail() {
            }
        }, 1)
    }
}
