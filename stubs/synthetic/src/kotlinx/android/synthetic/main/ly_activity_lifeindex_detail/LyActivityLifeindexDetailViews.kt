// Stand-in for the Kotlin Android Extensions synthetic views of layout ly_activity_lifeindex_detail (the plugin no longer exists): each view by its id.
package kotlinx.android.synthetic.main.ly_activity_lifeindex_detail

import android.app.Activity
import com.comm.widget.empty.TsStatusView
import com.comm.widget.recyclerview.TsParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.cyberia.sky.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.commonTitleLayout: CommonTitleLayout
    get() = findViewById(R.id.commonTitleLayout)!!

val Activity.detailRecyclerView: TsParentRecyclerView
    get() = findViewById(R.id.detailRecyclerView)!!

val Activity.jkStatusView: TsStatusView
    get() = findViewById(R.id.jkStatusView)!!

val Activity.smart_refresh_layout: SmartRefreshLayout
    get() = findViewById(R.id.smart_refresh_layout)!!
