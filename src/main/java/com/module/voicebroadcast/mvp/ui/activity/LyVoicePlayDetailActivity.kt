/*
 * Runs a voice broadcast detail screen. On creation it binds a view model through data binding and
 * sets up the status bar offset, the news list, the weather icon animation and the weather
 * background. It then passes the area code from the launching intent to the view model and starts
 * playback, content refresh, news loading and video ad preloading. The view model drives the
 * screen through observed flags for page finish, play state, settings navigation, video guide and
 * news list, and the activity calls the matching complete method after acting on a flag. Lifecycle
 * callbacks pause and resume the shared weather background and report page view start and end, and
 * a rewarded video ad started from the guide popup closes the screen once the reward is granted.
 */
package com.module.voicebroadcast.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_sdk.base.activity.TsBaseBusinessActivity
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.cyberia.sky.R
import com.module.voicebroadcast.databinding.LyActivityVoicePlayDetailBinding
import com.module.voicebroadcast.mvp.ui.adapter.NewsListAdapter
import com.module.voicebroadcast.mvp.ui.vm.LyVoiceViewModel
import com.module.voicebroadcast.widget.LyVideoGuidePopup
import com.service.weather.service.WeatherServerDelegate
import unnamed.AdListener
import unnamed.ItemClickAdapter
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.SkyconAnimationManager
import unnamed.StatusBarUtils
import unnamed.ClickGuard
import unnamed.WeatherBackgroundManager

class LyVoicePlayDetailActivity : TsBaseBusinessActivity() {

    /**
     * The layout reads this through the binding variable set in onCreate; internal visibility lets
     * other code in the module reach it.
     */
    internal val viewModel: LyVoiceViewModel by viewModels()

    private lateinit var binding: LyActivityVoicePlayDetailBinding

    /**
     * Created on first use in initIconAnimation, which puts its view into the icon container.
     */
    private val mSkyconManager by lazy {
        SkyconAnimationManager(this)
    }

    /**
     * Looked up lazily and may be null; both animation setups then skip weather data entirely.
     */
    private val weatherServer by lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    /**
     * Read once from the launching intent in onCreate; null when the extra is absent, and the
     * background entity then keeps its own area code.
     */
    private var areaCode: String? = null

    /**
     * An item click is dropped when ClickGuard reports a fast repeat; otherwise the view model is
     * told the page is being left, the item url opens in the web page route with a title bar,
     * light font and blue style, and a click event is logged.
     */
    private val newsAdapter by lazy {
        NewsListAdapter(ItemClickAdapter {
            if (ClickGuard.isFastClick()) return@ItemClickAdapter
            viewModel.setPageBackStatus()
            val params = Bundle().apply {
                putString("url", it.url)
                putBoolean("isShowTitleBar", true)
                putBoolean("isDarkFont", false)
                putBoolean("isBlueStyle", true)
            }
            ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity").with(params)
                .navigation(this@LyVoicePlayDetailActivity)
            LyStatisticHelper.voicePageOtherClick("今日热点")
        })
    }

    /**
     * Built on first use; the first callback starts a rewarded video ad and the second logs a
     * cancel click.
     */
    private val videoGuidePopup by lazy {
        LyVideoGuidePopup(this, {
            requestVideoAd()
        }, {
            LyStatisticHelper.voicePageOtherClick("取消")
        })
    }

    /**
     * May be null, in which case both ad requests do nothing.
     */
    private val adService by lazy {
        ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }


    // ================= 生命周期 =================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LyActivityVoicePlayDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initStatusBar(binding)
        binding.viewModel = viewModel
        // Needed so LiveData used in layout expressions updates with this activity's lifecycle.
        binding.lifecycleOwner = this

        initRecyclerView(binding)
        initObserver(binding)
        initIconAnimation(binding)
        initBgAnimation(binding)

        // 获取区域编码
        areaCode = intent.getStringExtra("areaCode")
        // The view model gets the area code before any of the requests below are made.
        viewModel.areaCode = areaCode
        viewModel.startPlayVoice()
        viewModel.refreshCurrentSpeechContent()
        viewModel.requestNews()
        viewModel.preloadVideoAd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared background controller that initBgAnimation prepared.
        WeatherBackgroundManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        // The view model is notified first, then the page end is reported under the last page id,
        // and the background and popup are paused.
        viewModel.onHomeClick()
        //埋点
        LyStatistic.onViewPageEnd("voice_page", LyPageId.getInstance().lastPageId)
        WeatherBackgroundManager.getInstance().pause()
        videoGuidePopup.onPause()
    }

    override fun onResume() {
        super.onResume()
        //埋点
        LyPageId.getInstance().pageId = "voice_page"
        LyStatistic.onViewPageStart("voice_page")
        // Clears the leaving flag set by item clicks, settings navigation or back, so a return
        // here counts as being on the page.
        viewModel.setPageBackStatus(false)
        WeatherBackgroundManager.getInstance().resume()

        // Runs on every resume, so each return to the screen loads the banner again.
        requestBottomAd()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Marks the page as left after the default back handling has run.
        viewModel.setPageBackStatus()
    }

    // ================= 内部方法 =================
    fun startPlayVoice() = viewModel.startPlayVoice()

    private fun initStatusBar(binding: LyActivityVoicePlayDetailBinding) {
        StatusBarUtils.setTransparent(this)
        // Example: a 24 px status bar gives the back icon a 24 px top margin below the transparent
        // bar.
        val params = binding.iconBack.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.iconBack.layoutParams = params
    }

    private fun initBgAnimation(binding: LyActivityVoicePlayDetailBinding) {
        val controller = WeatherBackgroundManager.getInstance()
        controller.prepare()
        val view = controller.createView(this)
        view?.let {
            binding.weatherContainer.addView(view)
        }
        // The background view is added but starts hidden.
        controller.setVisible(false)

        val data = weatherServer?.getWeatherDataProvider()
        data?.let {
            val entity = UpdateBgEntity().apply {
                isCache = false
                animStatus = 2
                // The area code is copied only when non-null, so the entity default stays
                // otherwise; a null skycon becomes an empty string.
                this@LyVoicePlayDetailActivity.areaCode?.let { areaCode = it }
                skycon = data.skycon ?: ""
                isNight = data.isNight
            }
            controller.update(entity)
        }
        // Posted so heights are read after layout. The black area fills the screen height left
        // below the scroll view top and the play block; for example, a 2000 screen, 600 play block
        // and 100 scroll top give 1300.
        binding.layoutPlayTop.post {
            val height = binding.layoutPlayTop.height
            val top = binding.scrollView.top
            val params = binding.layoutBlackPosition.layoutParams as ConstraintLayout.LayoutParams
            params.height = ScreenUtils.getScreenHeightWithNav(this, true) - height - top
            binding.layoutBlackPosition.layoutParams = params
        }

    }

    private fun initIconAnimation(binding: LyActivityVoicePlayDetailBinding) {
        // Clearing first keeps repeated calls from stacking icon views.
        binding.skyconFlyt.removeAllViews()
        binding.skyconFlyt.addView(mSkyconManager.getView())

        val data = weatherServer?.getWeatherDataProvider()
        data?.let {
            // Animation runs only when weather data exists, at 24 frames per second with the
            // current skycon and day or night state.
            mSkyconManager.isAnimating = true
            mSkyconManager.frameRate = 24f
            mSkyconManager.setSkycon(data.skycon, data.isNight)
        }
    }

    private fun initObserver(binding: LyActivityVoicePlayDetailBinding) {
        // Each flag observer acts only on true and then calls the matching complete method on the
        // view model.
        viewModel.pageFinish.observe(this) {
            if (it) {
                //埋点
                LyStatisticHelper.voicePageOtherClick("返回")
                viewModel.setPageBackStatus()
                finish()
                // finish only marks the activity as finishing, so this call still reaches the view
                // model.
                viewModel.pageFinishComplete()
            }
        }
        viewModel.isPlay.observe(this) {
            if (it) binding.imagePlay.setImageResource(R.mipmap.ly_voice_pause)
            else binding.imagePlay.setImageResource(R.mipmap.ly_voice_play)
        }
        viewModel.toSettingPage.observe(this) {
            if (it) {
                viewModel.setPageBackStatus()
                //埋点
                LyStatisticHelper.voicePageOtherClick("语音设置")
                startActivity(Intent(this, LyVoiceSettingActivity::class.java))
                viewModel.turnToSettingPageComplete()
            }
        }
        viewModel.showVideoGuideWindow.observe(this) {
            if (it) {
                // The popup receives whether the video ad is enabled.
                videoGuidePopup.setShowPopupWindow(viewModel.isVideoAdOpen())
            }
        }
        viewModel.newsList.observe(this) {
            // An empty list leaves the news section's visibility and the adapter unchanged.
            if (it.isNotEmpty()) {
                binding.layoutNews.visibility = View.VISIBLE
                newsAdapter.setData(it)
            }
        }
    }

    private fun initRecyclerView(binding: LyActivityVoicePlayDetailBinding) {
        binding.layoutRecyclerviewNews.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.layoutRecyclerviewNews.adapter = newsAdapter
    }


    private fun requestBottomAd() {
        // Banner request for the bottom slot of this screen.
        val params = OsAdRequestParams()
            .setActivity(this)
            .setAdPosition("ly_weather_voice")
        adService?.apply {
            loadAd(params, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    model?.let {
                        val adView = it.adView
                        binding.layoutAdContainer.run {
                            // Clearing before adding keeps a single ad view after repeated
                            // resumes; closing the ad empties the container.
                            this.removeAllViews()
                            this.addView(adView)
                        }
                    }
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    binding.layoutAdContainer.removeAllViews()
                }


                override fun onAdError(
                    model: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {

                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                }
            })
        }

    }

    /**
     * Started from the guide popup's confirm callback.
     */
    internal fun requestVideoAd() {
        val adParams = OsAdRequestParams()
            .setActivity(this)
            .setAdPosition("ly_weather_voice_video")
        adService?.apply {
            loadAd(adParams, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                }

                override fun onAdError(
                    model: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                override fun onAdRewarded(model: OsAdCommModel<*>?) {
                    super.onAdRewarded(model)
                    // The screen closes once the reward is granted.
                    finish()
                }
            })
        }

    }


}
