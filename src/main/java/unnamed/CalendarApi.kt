package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.http.GET

/**
 * The day's calendar info (宜/忌, next holiday); data comes in the app's codec form.
 */
interface CalendarApi {
    @GET("/weatapi/calendar/info")
    suspend fun getCalendarInfo(): TsBaseResponse<String>?
}
