/*
 * Shows a fixed grid of eighteen agricultural and marine rows, each with an icon and a Chinese
 * title, and opens a web page for whichever row is tapped. bindData ignores its bean and payloads,
 * fills in every row, then makes this holder the click listener of each row. onClick logs the tap
 * with Tracker, drops rapid repeat taps through ClickGuard, and matches the tapped view's id
 * against each row's id. The matching row's page address goes to gotoWebpageActivity, which wraps
 * it in a path on the goods host and asks the weather service delegate to open it.
 */
package com.module.video.core.holder

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.base.http.HostUrls
import com.cyberia.sky.R
import com.module.video.core.bean.LyAgOtherItemBean
import com.module.video.databinding.LyVideoItemAgOtherBinding
import com.service.weather.service.WeatherServerDelegate
import unnamed.ClickGuard
import unnamed.ServiceLocator

/**
 * The item type is LyAgOtherItemBean, but no code here reads the bean, so every instance shows the
 * same content.
 */
class LyVideoAgricultureOtherItemHolder(var binding: LyVideoItemAgOtherBinding) :
    TsCommItemHolder<LyAgOtherItemBean>(binding.root), View.OnClickListener {

    /**
     * Every bind writes the same icons and titles, whatever bean or payloads arrive, so rebinding
     * a recycled holder restores the full grid.
     */
    override fun bindData(bean: LyAgOtherItemBean?, payloads: MutableList<Any>?) {
        this.binding.line11.setIconAndTitle(R.mipmap.ly_video_icon_turang, "土壤水分监测")
        this.binding.line12.setIconAndTitle(R.mipmap.ly_video_icon_ganhan, "干旱综合监测")

        this.binding.line21.setIconAndTitle(R.mipmap.ly_video_icon_week, "农业气象周报")
        this.binding.line22.setIconAndTitle(R.mipmap.ly_video_icon_month, "农业气象月报")
        this.binding.line23.setIconAndTitle(R.mipmap.ly_video_icon_zhuanbao, "农业气象专报")

        this.binding.line31.setIconAndTitle(R.mipmap.ly_video_icon_dadou, " 大豆")
        this.binding.line32.setIconAndTitle(R.mipmap.ly_video_icon_youcai, "油菜")
        this.binding.line33.setIconAndTitle(R.mipmap.ly_video_icon_malingshu, "马铃薯")
        this.binding.line34.setIconAndTitle(R.mipmap.ly_video_icon_xiayumi, "夏玉米")

        this.binding.line41.setIconAndTitle(R.mipmap.ly_video_icon_dongxiaomai, "冬小麦")
        this.binding.line42.setIconAndTitle(R.mipmap.ly_video_icon_chunxiaomai, "春小麦")
        this.binding.line43.setIconAndTitle(R.mipmap.ly_video_icon_mianhua, "棉花")
        this.binding.line44.setIconAndTitle(R.mipmap.ly_video_icon_handao, "早稻")

        this.binding.line51.setIconAndTitle(R.mipmap.ly_video_icon_wandao, "晚稻")
        this.binding.line52.setIconAndTitle(R.mipmap.ly_video_icon_chunyumi, "春玉米")
        this.binding.line53.setIconAndTitle(R.mipmap.ly_video_icon_yijidao, "一季稻")

        this.binding.line61.setIconAndTitle(R.mipmap.ly_video_icon_haiqu, " 海区预报")
        this.binding.line62.setIconAndTitle(R.mipmap.ly_video_icon_haiyang, "海洋天气预报")

        // A view keeps only one click listener, so registering it again on each bind replaces the
        // old one rather than adding a second.
        initListener()
    }

    /**
     * Wires all eighteen rows to onClick; a row added to the layout but not listed here stays
     * untappable even if onClick has a branch for it.
     */
    private fun initListener() {
        this.binding.line11.setOnClickListener(this)
        this.binding.line12.setOnClickListener(this)

        this.binding.line21.setOnClickListener(this)
        this.binding.line22.setOnClickListener(this)
        this.binding.line23.setOnClickListener(this)

        this.binding.line31.setOnClickListener(this)
        this.binding.line32.setOnClickListener(this)
        this.binding.line33.setOnClickListener(this)
        this.binding.line34.setOnClickListener(this)

        this.binding.line41.setOnClickListener(this)
        this.binding.line42.setOnClickListener(this)
        this.binding.line43.setOnClickListener(this)
        this.binding.line44.setOnClickListener(this)

        this.binding.line51.setOnClickListener(this)
        this.binding.line52.setOnClickListener(this)
        this.binding.line53.setOnClickListener(this)

        this.binding.line61.setOnClickListener(this)
        this.binding.line62.setOnClickListener(this)
    }

    /**
     * Tracker.onClick runs before the fast-click check, so taps that ClickGuard discards are still
     * logged.
     */
    override fun onClick(v: View) {
        Tracker.onClick(v)
        if (ClickGuard.isFastClick()) return
        // The ids are compared in order and the first match wins; a view whose id matches no row
        // falls through and nothing opens.
        val id = v.id
        if (id == this.binding.line11.id) {//土壤水分
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/soil-moisture-monitoring-10cm.html");
        } else if (id == this.binding.line12.id) {//干旱综合监测
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/disastersmonitoring/Agricultural_Drought_Monitoring.htm");
        } else if (id == this.binding.line21.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/ten-week/index.html");
        } else if (id == this.binding.line22.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/monthly/index.html");
        } else if (id == this.binding.line23.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/crop/index.htm");
        } else if (id == this.binding.line31.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/soybean.html");
        } else if (id == this.binding.line32.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/oilseedrape.html");
        } else if (id == this.binding.line33.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/potato.html");
        } else if (id == this.binding.line34.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/summer-corn.html");
        } else if (id == this.binding.line41.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/winter-wheat.html");
        } else if (id == this.binding.line42.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/spring-wheat.html");
        } else if (id == this.binding.line43.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/cotton.html");
        } else if (id == this.binding.line44.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/earlyrice.html");
        } else if (id == this.binding.line51.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/laterice.html");
        } else if (id == this.binding.line52.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/spring-corn.html");
        } else if (id == this.binding.line53.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/agro/information/rice-quarter.html");
        } else if (id == this.binding.line61.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/marine/newcoastal.html");
        } else if (id == this.binding.line62.id) {
            gotoWebpageActivity("http://m.nmc.cn/publish/marine/forecast.htm");
        }
    }

    /**
     * 打开网页
     */
    private fun gotoWebpageActivity(url: String) {
        // If no WeatherServerDelegate is registered, the lookup gives null and the safe call below
        // turns the tap into a no-op.
        val weatherServerDelegate = ServiceLocator.getInstance().getService(
            WeatherServerDelegate::class.java
        )
        // The page address is appended as it stands after src=, for example the goods host, then
        // /gomarinepage?src=, then the rapeseed page address when line32 is tapped.
        weatherServerDelegate?.openWeatherUrl(
            mContext,
            HostUrls.getGoodsHost() + "/gomarinepage?src=" + url
        )
    }
}
