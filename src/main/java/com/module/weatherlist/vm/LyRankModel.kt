/*
 * Fetches air-quality and temperature rankings for an area and publishes each as a LyRankEntity
 * through its own LiveData. Both request methods follow the same path: launch in viewModelScope,
 * call WeatherRankApi through the shared Retrofit, reject unsuccessful responses, turn the string
 * payload into JSON with StringCodec2, then parse it with JsonUtils. A missing response, empty
 * data or any thrown exception all publish null, so observers must treat null as "no ranking".
 * Calls run independently, and when two overlap the one that finishes last sets the value.
 */
package com.module.weatherlist.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.module.weatherlist.bean.LyRankEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.WeatherRankApi

class LyRankModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written only by requestTempRank, and aqiRankData only by requestAqiRank, so each screen can
     * observe one ranking without seeing the other.
     */
    var tempRankData: MutableLiveData<LyRankEntity> = MutableLiveData();

    var aqiRankData: MutableLiveData<LyRankEntity> = MutableLiveData();
    private val mGson: Gson = Gson();
    private val parseType = "application/json;charset=utf-8";

    fun requestAqiRank(areaCode: String, sorted: String) {
        // viewModelScope cancels the request when the ViewModel is cleared and runs on the main
        // dispatcher, which is why value is assigned directly instead of through postValue.
        viewModelScope.launch {
            try {
                // Wrapping the block lets return@coroutineScope exit early, while exceptions from
                // the network call or parsing still reach the catch below.
                coroutineScope {
                    // The !! throws if no Retrofit instance is available, and the catch turns that
                    // into a null result.
                    val retrofit: Retrofit = RetrofitManager.Companion.getInstance()
                        .getRetrofit()!!;
                    val rankApi: WeatherRankApi = retrofit.create(
                        WeatherRankApi::class.java
                    );
                    val baseResponse: TsBaseResponse<String>? = rankApi.getAirRank(areaCode, sorted);
                    if (baseResponse == null) {
                        aqiRankData.value = null;
                        return@coroutineScope
                    }
                    // The throw only routes a failed status into the catch, which clears
                    // aqiRankData.
                    if(!baseResponse.isSuccess) throw RuntimeException("服务端返回状态码异常");
                    val data = baseResponse.data;
                    // TextUtils.isEmpty is true for both null and an empty string, so data cannot
                    // be null when data!! runs below.
                    if (!TextUtils.isEmpty(data)) {
                        // the payload is encoded; decrypt and decode before parsing the JSON
                        val json = StringCodec2.decode(StringCodec2.decrypt(data!!));
                        val rankEntity =
                            JsonUtils.fromJson(
                                json,
                                LyRankEntity::class.java
                            );
                        aqiRankData.value = rankEntity;
                    }else{
                        aqiRankData.value = null;
                    }
                }
            } catch (e: Exception) {
                aqiRankData.value = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as requestAqiRank, but it calls getTemperatureRank and passes type unchanged, so
     * the API defines which values type may take.
     */
    fun requestTempRank(areaCode: String, type : Int) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val retrofit: Retrofit = RetrofitManager.Companion.getInstance()
                        .getRetrofit()!!;
                    val rankApi: WeatherRankApi = retrofit.create(
                        WeatherRankApi::class.java
                    );
                    val baseResponse: TsBaseResponse<String>? = rankApi.getTemperatureRank(areaCode, type);
                    if (baseResponse == null) {
                        tempRankData.value = null;
                        return@coroutineScope
                    }
                    if(!baseResponse.isSuccess) throw RuntimeException("服务端返回状态码异常");
                    val data = baseResponse.data;
                    if (!TextUtils.isEmpty(data)) {
                        // the payload is encoded; decrypt and decode before parsing the JSON
                        val json = StringCodec2.decode(StringCodec2.decrypt(data!!));
                        val rankEntity =
                            JsonUtils.fromJson(
                                json,
                                LyRankEntity::class.java
                            );
                        tempRankData.value = rankEntity;
                    }else{
                        tempRankData.value = null;
                    }
                }
            } catch (e: Exception) {
                tempRankData.value = null;
                e.printStackTrace();
            }
        }
    }

}
