/*
 * Shares the app's share template. onCreate asks the view model for the template, and each time
 * its LiveData delivers one, the page keeps it and fills the title and content texts. Each button
 * calls share with its own type; share builds the parameters from the latest template and hands
 * them to the share service found through the service locator. A share result shows a toast and
 * closes the page, while errors and cancels leave it open.
 */
package com.jalriria.component.share.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyberia.sky.R
import com.jalriria.component.share.entity.LyShareResponse
import com.jalriria.component.share.vm.LyShareModel
import com.zalrilor.share.service.OsShareServerDelegate
import unnamed.ServiceLocator
import unnamed.ShareCallback
import unnamed.ShareParamModel

/**
 * The common share page: loads the share template from the server and shares it as a link to
 * WeChat, Moments or QQ; a finished share closes the page.
 */
class LyShareActivity : FragmentActivity() {

    /**
     * Null until the view model delivers; sharing still works before then, using fallbacks.
     */
    private var template: LyShareResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_share_activity)
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(LyShareModel::class.java)
        // A null template clears both texts to empty.
        model.shareData.observe(this) {
            template = it
            findViewById<TextView>(R.id.share_title)!!.text = it?.title ?: ""
            findViewById<TextView>(R.id.share_content)!!.text = it?.content ?: ""
        }
        // Requested after the observer is registered, and the answer arrives through shareData.
        model.getShareContent()
        findViewById<TextView>(R.id.share_wechat)!!.setOnClickListener { share(1) }
        findViewById<TextView>(R.id.share_moments)!!.setOnClickListener { share(2) }
        findViewById<TextView>(R.id.share_qq)!!.setOnClickListener { share(5) }
        findViewById<TextView>(R.id.share_cancel)!!.setOnClickListener { finish() }
    }

    private fun share(shareType: Int) {
        // With no share service registered, the click does nothing.
        val service = ServiceLocator.getInstance().getService(OsShareServerDelegate::class.java) ?: return
        val data = template
        // If no template has arrived, the title falls back to the app name and the link to empty,
        // with no description or image URLs. The launcher icon is attached as the bitmap every
        // time.
        service.share(ShareParamModel(
            activity = this,
            shareType = shareType,
            title = data?.title ?: getString(R.string.app_name),
            desc = data?.content,
            link = data?.url ?: "",
            imgUrls = data?.imageUrl,
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher),
            shareListener = object : ShareCallback {
                override fun onStart(platform: Int) {}
                override fun onResult(platform: Int) {
                    Toast.makeText(this@LyShareActivity, R.string.ly_share_done, Toast.LENGTH_SHORT).show()
                    // Only a result closes the page; the start, error and cancel callbacks do
                    // nothing.
                    finish()
                }
                override fun onError(platform: Int, t: Throwable?) {}
                override fun onCancel(platform: Int) {}
            }
        ))
    }
}
