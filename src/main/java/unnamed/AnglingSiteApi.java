/*
 * Retrofit service with one GET call to the base weather-data endpoint. It sends a keys query plus
 * extra query pairs and emits the wrapped angling-site bean as an RxJava Observable.
 */
package unnamed;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.module.fishing.bean.LyAnglingSiteBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AnglingSiteApi {
    /**
     * Each entry of the cityNames map becomes its own query parameter next to keys.
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatherdataapi/base/v1")
    Observable<TsBaseResponse<LyAnglingSiteBean>> getAnglingSiteData(
            @Query("keys") String keys,
            @QueryMap Map<String, String> cityNames
    );
}
