/*
 * Retrofit declarations returning RxJava Observables, so a request goes out only when an observer
 * subscribes. Each response comes wrapped in TsBaseResponse. The save path is the same one
 * FeedBackApi posts to, but here the result is typed as a string.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.suggestions.mvp.entity.LyFeedbackDetailBean
import com.module.suggestions.mvp.entity.LyFeedbackListBean
import com.module.suggestions.mvp.entity.LyHelperQuestionBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The feedback endpoints of the weather server: submit a feedback, the user's feedbacks and one
 * feedback's replies, and the help-centre questions.
 */
interface FeedbackApi {
    @Headers("Domain-Name: weather")
    @POST("/weatapi/feedback/save")
    fun submitFeedback(@Body body: RequestBody): Observable<TsBaseResponse<String>>

    @Headers("Domain-Name: weather")
    @GET("/weatapi/feedback/list")
    fun getFeedbackList(): Observable<TsBaseResponse<List<LyFeedbackListBean>>>

    /**
     * parentId becomes a query parameter; for example, 12 requests
     * /weatapi/feedback/detail?parentId=12, and that feedback's replies come back as a list.
     */
    @Headers("Domain-Name: weather")
    @GET("/weatapi/feedback/detail")
    fun getFeedbackDetail(@Query("parentId") parentId: Int): Observable<TsBaseResponse<List<LyFeedbackDetailBean>>>

    @Headers("Domain-Name: weather")
    @GET("/weatapi/feedback/helper")
    fun requestHelperCenterData(): Observable<TsBaseResponse<List<LyHelperQuestionBean>>>
}
