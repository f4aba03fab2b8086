/*
 * Registers an AnglingServerDelegate with the router at "/angling/service" to build site card
 * views and open the site page by name. The last LyAnglingSiteItemView it built is kept in
 * itemView. createSiteView always builds a new one, whereas createSiteCardView builds one only the
 * first time, then rebinds that view and returns null, so callers must keep the first view they
 * receive.
 */
package com.module.fishing.service

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fishing.mvp.ui.activity.LyAnglingSiteActivity
import com.module.fishing.widget.LyAnglingSiteItemView
import com.service.angling.AnglingServerDelegate
import com.service.angling.bean.AnglingSiteItemBean

@Route(path = "/angling/service")
class LyAnglingSiteService : AnglingServerDelegate {
    override fun init(context: Context?) {
    }

    override fun createSiteView(
        context: Context,
        siteBean: AnglingSiteItemBean?
    ): ViewGroup {
        itemView = LyAnglingSiteItemView(context, "", siteBean)
        return itemView!!
    }

    private var  itemView: LyAnglingSiteItemView? = null

    override fun  createSiteCardView(
        context: Context,
        data: AnglingSiteItemBean
    ): ViewGroup? {

        if (itemView != null) {
            itemView?.bindData(data)
        } else {
            itemView = LyAnglingSiteItemView(context,  "", data)
            return itemView
        }
        return  null
    }

    override fun openSiteByName(context: Context?, name: String) {
        val intent = Intent(context, LyAnglingSiteActivity::class.java)
        intent.putExtra("name", name);
        // With a null context no activity is started.
        context?.startActivity(intent)
    }
}
