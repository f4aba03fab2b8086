package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.main.main.bean.LyHelperQuestionBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

/** The help centre's questions (each with the url of its answer page). */
interface HelpCenterApi {
    @Headers("Domain-Name: weather")
    @GET("/weatapi/help/list")
    fun requestHelperQuestions(): Observable<TsBaseResponse<MutableList<LyHelperQuestionBean>>>
}
