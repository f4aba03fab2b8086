/*
 * Exercises the help-and-feedback flow. HelperFeedbackService opens the hub, which lists the
 * server's questions and links to the feedback list and the help centre. The feedback form refuses
 * empty input and hands a filled one to LyFeedBackSubmitService. The sent item then shows in the
 * list and in its detail page. The submit service runs by a direct onHandleIntent call on the test
 * thread with the intent the form started, and success is read from the text inside the latest
 * toast's custom view. The last test drives LyFeedBackPresenter alone with hand-made Model and
 * View to check that the upload's answers become the feedback's imgUrl.
 */
package com.module.suggestions

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.cyberia.sky.R
import com.comm.common_sdk.base.response.TsBaseResponse
import com.comm.common_sdk.base.response.TsUploadImageResponse
import com.comm.common_sdk.base.response.TsWeatherResponseContent
import com.cyberia.sky.StubServerRule
import com.google.gson.Gson
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean
import com.dallelor.main.modules.feedback.bean.LyImageInfoBean
import com.dallelor.main.modules.feedback.mvp.presenter.LyFeedBackPresenter
import com.dallelor.main.modules.feedback.mvp.ui.activity.LyFeedBackActivity
import com.dallelor.main.modules.feedback.service.LyFeedBackSubmitService
import com.dallelor.main.modules.settings.mvp.ui.activity.LyHelperCenterActivity
import com.module.suggestions.ui.activity.LyFeedbackDetailActivity
import com.module.suggestions.ui.activity.LyFeedbackListActivity
import com.module.suggestions.ui.activity.LyHelperAndFeedbackActivity
import com.service.feedback.HelperFeedbackService
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.FeedBackContract
import unnamed.ServiceLocator
import java.io.File

/** The help-and-feedback hub with the server's questions; a submitted feedback is listed and opens its thread. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HelpAndFeedbackTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Reads the next activity started from the given one, checks its class and builds it through
     * setup. Each call consumes one started intent, and the test fails if nothing was started or
     * the class differs.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun hubShowsTheQuestionsAndOpensTheFeedbackList() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().getService(HelperFeedbackService::class.java)!!.openFeedback(home)
        val hub = next(home, LyHelperAndFeedbackActivity::class.java)
        val questions = hub.requireViewById<RecyclerView>(R.id.feedback_recyclerview)
        // The questions arrive from the server, so the wait needs at least one row; the hub then
        // shows no more than three.
        assertTrue(stub.waitFor { (questions.adapter?.itemCount ?: 0) > 0 })
        assertTrue(questions.adapter!!.itemCount <= 3)

        // The title's right-hand text is the hub's way to the feedback list.
        hub.requireViewById<CommonTitleLayout>(R.id.feedback_title).getRightTv().performClick()
        next(hub, LyFeedbackListActivity::class.java)
    }

    @Test
    fun moreOpensTheHelpCentre() {
        val hub = Robolectric.buildActivity(LyHelperAndFeedbackActivity::class.java).setup().get()
        val more = hub.requireViewById<TextView>(R.id.feedback_more)
        assertTrue(more.text.toString() == "更多" && more.width > 0 && more.height > 0)
        Thread.sleep(850) // past the click guard's window (wall clock)
        more.performClick()
        next(hub, LyHelperCenterActivity::class.java)
    }

    @Test
    fun emptyFeedbackIsRefusedAndASubmittedOneIsListedWithItsThread() {
        val form = Robolectric.buildActivity(LyFeedBackActivity::class.java).setup().get()
        // The form is submitted empty first; it must answer with the empty-feedback hint as a
        // toast.
        form.requireViewById<android.view.View>(R.id.btn_submit).performClick()
        assertEquals(form.getString(R.string.ly_feedback_empty_hint), ShadowToast.getTextOfLatestToast())

        form.requireViewById<EditText>(R.id.edit_reason).setText("城市列表不能排序")
        form.requireViewById<EditText>(R.id.edit_info).setText("13800000000")
        form.requireViewById<android.view.View>(R.id.btn_submit).performClick()
        // The filled form does not send the feedback itself; it starts LyFeedBackSubmitService,
        // whose intent is taken from the application's started services.
        val submit: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The service's work runs by a direct call to onHandleIntent on the test thread, not on an
        // IntentService worker.
        Robolectric.buildIntentService(LyFeedBackSubmitService::class.java, submit).get().onHandleIntent(submit)
        // the server's answer comes back on the main thread, as Retrofit hands it on a device: the success toast shows
        val success = form.getString(R.string.xt_feedback_submit_success_hint)
        // The success toast uses its own layout, so its text is read from toast_msg inside the
        // toast's view.
        assertTrue(stub.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString() == success })

        val list = Robolectric.buildActivity(LyFeedbackListActivity::class.java).setup().get()
        val rows = list.requireViewById<RecyclerView>(R.id.feedback_list_recyclerview)
        // Rows exist only after the list's request has answered and the RecyclerView has laid them
        // out.
        assertTrue(stub.waitFor { rows.childCount > 0 }) // laid out in the page (the empty-list view stays hidden)
        val row = rows.getChildAt(0)
        assertEquals("城市列表不能排序", row.requireViewById<TextView>(R.id.feedback_list_item_content).text.toString())

        // Tapping the first row opens that feedback's detail page, whose content loads from the
        // server, so the test waits until the text is non-empty.
        row.performClick()
        val thread = next(list, LyFeedbackDetailActivity::class.java)
        assertTrue(stub.waitFor { thread.requireViewById<TextView>(R.id.feedback_detail_content).text.isNotEmpty() })
        assertEquals("城市列表不能排序", thread.requireViewById<TextView>(R.id.feedback_detail_content).text.toString())
    }

    /** A feedback whose picked image is gone from the disk when it is sent (the cache was cleared) is sent without it. */
    @Test
    fun feedbackWhoseImageIsGoneIsStillSent() {
        val form = Robolectric.buildActivity(LyFeedBackActivity::class.java).setup().get()
        val bean = LyFeedBackBean().apply { setContent("定位不准"); setContact("13800000000") }
        // The path points into the cache directory at a file that is never written, so the service
        // meets an image that does not exist.
        val gone = LyImageInfoBean(File(form.cacheDir, "feedback_gone.png").path)
        // The intent is built by hand with the bean, the hasImage flag and the photo list,
        // bypassing the form's own submit.
        val submit = Intent(form, LyFeedBackSubmitService::class.java)
            .putExtra("bean", bean).putExtra("hasImage", true).putExtra("photolist", arrayListOf(gone))
        Robolectric.buildIntentService(LyFeedBackSubmitService::class.java, submit).get().onHandleIntent(submit)
        val success = form.getString(R.string.xt_feedback_submit_success_hint)
        // Even without its image, the feedback must reach the server and bring the same success
        // toast.
        assertTrue(stub.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString() == success })
    }

    /** The form's presenter uploads the images first; the urls the upload answers go with the feedback. */
    @Test
    fun uploadedImagesUrlsGoWithTheFeedback() {
        val form = Robolectric.buildActivity(Activity::class.java).setup().get()
        var sent: LyFeedBackBean? = null
        // The model's upload answers with two URLs whatever the files are, and submitFeedBack
        // records the bean it receives; both Observables come from just, so they emit at once.
        val model = object : FeedBackContract.Model {
            override fun onDestroy() {}
            override fun upload(files: List<File>): Observable<TsUploadImageResponse<List<*>>> =
                Observable.just(TsUploadImageResponse<List<*>>().apply { data = listOf("http://s/a.png", "http://s/b.png") })
            override fun submitFeedBack(feedBackBean: LyFeedBackBean): Observable<TsBaseResponse<TsWeatherResponseContent>> {
                sent = feedBackBean
                return Observable.just(TsBaseResponse())
            }
        }
        // The view only has to supply the activity; every callback is empty.
        val view = object : FeedBackContract.View {
            override fun getActivity() = form
            override fun takePhoto() {}
            override fun lookPhoto() {}
            override fun returnOkOrFail(result: Int) {}
            override fun showMessage(message: String) {}
        }
        val bean = LyFeedBackBean().apply { setContent("定位不准") }
        // One image whose file does not exist is handed in; the model's upload ignores the files,
        // so only the presenter's use of the answer is tested.
        LyFeedBackPresenter(model, view).uploadImage(arrayListOf(LyImageInfoBean(File(form.cacheDir, "a.png").path)), bean)
        assertTrue(stub.waitFor { sent != null })
        // The bean is turned into a JSON tree by Gson and its imgUrl field read. The two uploaded
        // URLs must appear joined by a comma in the order the upload returned them.
        assertEquals("http://s/a.png,http://s/b.png", Gson().toJsonTree(sent).asJsonObject["imgUrl"]?.asString)
    }
}
