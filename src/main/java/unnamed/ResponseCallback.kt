package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback told only the outcome: onSuccess with a successful answer, else onFailure
 * with the reason.
 */
abstract class ResponseCallback<T> : Callback<T> {
    abstract fun onSuccess(response: T)

    abstract fun onFailure(errorMessage: String?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null && (body !is TsBaseResponse<*> || body.isSuccess())) {
            onSuccess(body)
        } else {
            onFailure(if (body is TsBaseResponse<*>) body.msg else response.message())
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(t.message)
    }
}
