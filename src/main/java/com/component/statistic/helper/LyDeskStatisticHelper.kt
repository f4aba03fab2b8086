/*
 * Builds a click event for the permission guidance page from the caller's content and position,
 * and passes it to LyStatistic.onClick.
 */
package com.component.statistic.helper

import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean

class LyDeskStatisticHelper {

    companion object {
        /**
         * 权限开启引导页点击
         */
        @JvmStatic
        fun permissionClick(elementContent: String?,elementPosition: String?) {
            val lyEventBean = LyEventBean()
            lyEventBean.eventCode = "permission_guidance_click"
            // Empty, so events adds no page_title key.
            lyEventBean.pageTitle = ""
            lyEventBean.pageId = "permission_guidance"
            lyEventBean.elementContent = elementContent
            // elementType is set, but events does not copy it.
            lyEventBean.elementType = "1"
            lyEventBean.elementPosition =elementPosition
            lyEventBean.eventName = "权限开启引导页点击"
            LyStatistic.onClick(lyEventBean)
        }
    }
}
