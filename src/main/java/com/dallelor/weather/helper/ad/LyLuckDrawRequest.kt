/*
 * Fetches lottery data (zone lists, danmu strings, single products, recommended product lists and
 * single zones) from the server via LuckDrawApi, and hands each result to a caller-supplied
 * callback. Every method follows the same path: launch on AppScope, create the API from
 * RetrofitManager's Retrofit, and reject a response whose isSuccess is false. It then decodes the
 * string payload through StringCodec, parses it with JsonUtils or Gson, and calls block on
 * Dispatchers.Main. getAllZone and getDanmu report failures as null, while the other four methods
 * simply skip the callback when anything goes wrong.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import com.service.user.bean.ZonePojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import unnamed.AppScope
import unnamed.JsonUtils
import unnamed.LuckDrawApi
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec

class LyLuckDrawRequest {
  companion object {
    /**
     * This one Gson instance is shared by getProduct and getZone, which parse a single object; the
     * list endpoints use JsonUtils.fromJsonType instead.
     */
    private val gson = Gson()

    private val contentType = "application/json;charset=utf-8"

    fun getAllZone(
      block: (List<ZonePojo>?) -> Unit
    ) {
      // The work runs in a coroutine on AppScope, so getAllZone returns at once and the caller
      // sees results only through block.
      AppScope.launch {
        try {
          SafeRunner.runSafely {
            // The !! throws if the manager holds no Retrofit; like any other error here, it goes
            // through runSafely and, if it escapes, reaches the catch below.
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            val api = retrofit.create(LuckDrawApi::class.java)
            val res: TsBaseResponse<String>? = api.fetchZones()
            // A null response leaves the lambda without calling block, so the caller gets no
            // callback at all in this case. Empty data and a caught exception, by contrast, both
            // deliver null.
            if (res == null) return@runSafely
            // A response whose isSuccess is false is turned into an exception, so it ends in the
            // same path as any other failure.
            if (!res.isSuccess) {
              throw RuntimeException("服务端返回状态码异常")
            }
            val encryptedData = res.data
            if (!TextUtils.isEmpty(encryptedData)) {
              // the payload is encoded and has to be decoded before parsing
              val decodedData = StringCodec.decode(StringCodec.encode(encryptedData))
              val zones: List<ZonePojo>? = JsonUtils.fromJsonType(decodedData, ZonePojo::class.java)
              // Switching to Dispatchers.Main makes block run on the main thread whatever
              // dispatcher AppScope uses, so the callback may touch UI.
              withContext(Dispatchers.Main) {
                block.invoke(zones)
              }
            } else {
              withContext(Dispatchers.Main) {
                block.invoke(null)
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
          withContext(Dispatchers.Main) {
            block.invoke(null)
          }
        }
      }
    }

    /**
     * Follows the same flow and null rules as getAllZone, but expects a JSON array of strings.
     */
    fun getDanmu(
      block: (List<String>?) -> Unit
    ) {
      AppScope.launch {
        try {
          SafeRunner.runSafely {
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            val api = retrofit.create(LuckDrawApi::class.java)
            val res: TsBaseResponse<String>? = api.fetchDanmu()
            if (res == null) return@runSafely
            if (!res.isSuccess) {
              throw RuntimeException("服务端返回状态码异常")
            }
            val encryptedData = res.data
            if (!TextUtils.isEmpty(encryptedData)) {
              val decodedData = StringCodec.decode(StringCodec.encode(encryptedData))
              // The element type String makes this parse into a list of plain strings.
              val pojo: List<String>? = JsonUtils.fromJsonType(decodedData, String::class.java)
              withContext(Dispatchers.Main) {
                // shuffled returns a new list in random order, so two calls with the same payload
                // usually deliver different orders; a null parse result stays null.
                block.invoke(pojo?.shuffled())
              }
            } else {
              withContext(Dispatchers.Main) {
                block.invoke(null)
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
          withContext(Dispatchers.Main) {
            block.invoke(null)
          }
        }
      }
    }

    /**
     * lastId is passed unchanged to fetchProduct and defaults to null. The payload is parsed as
     * one CommodityBean rather than a list.
     */
    fun getProduct(
      block: (CommodityBean) -> Unit,
      lastId: Int? = null
    ) {
      AppScope.launch {
        try {
          SafeRunner.runSafely {
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            val api = retrofit.create(LuckDrawApi::class.java)
            val res: TsBaseResponse<String>? = api.fetchProduct(lastId)
            if (res == null) return@runSafely
            if (!res.isSuccess) {
              throw RuntimeException("服务端返回状态码异常")
            }
            val encryptedData = res.data
            if (!TextUtils.isEmpty(encryptedData)) {
              val decodedData = StringCodec.decode(StringCodec.encode(encryptedData))
              val product = gson.fromJson(decodedData, CommodityBean::class.java)
              // block fires only for a non-null parse result. A null response, empty data, a null
              // parse or an error all produce no callback, so the caller cannot tell these cases
              // apart.
              if (product != null) {
                withContext(Dispatchers.Main) {
                  block.invoke(product)
                }
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }

    /**
     * Delivers a list of CommodityBean, with the same rule as getProduct: the callback happens
     * only on success with a non-null list, and an empty list is still delivered.
     */
    fun getProductGroupRecommend(
      block: (List<CommodityBean>) -> Unit
    ) {
      AppScope.launch {
        try {
          SafeRunner.runSafely {
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            val api = retrofit.create(LuckDrawApi::class.java)
            val res: TsBaseResponse<String>? = api.fetchProductGroupRecommend()
            if (res == null) return@runSafely
            if (!res.isSuccess) {
              throw RuntimeException("服务端返回状态码异常")
            }
            val encryptedData = res.data
            if (!TextUtils.isEmpty(encryptedData)) {
              val decodedData = StringCodec.decode(StringCodec.encode(encryptedData))
              val products: List<CommodityBean>? = JsonUtils.fromJsonType(decodedData, CommodityBean::class.java)
              if (products != null) {
                withContext(Dispatchers.Main) {
                  block.invoke(products)
                }
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }

    /**
     * Identical to getProductGroupRecommend except that it calls fetchProductRecommend.
     */
    fun getProductRecommend(
      block: (List<CommodityBean>) -> Unit
    ) {
      AppScope.launch {
        try {
          SafeRunner.runSafely {
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            val api = retrofit.create(LuckDrawApi::class.java)
            val res: TsBaseResponse<String>? = api.fetchProductRecommend()
            if (res == null) return@runSafely
            if (!res.isSuccess) {
              throw RuntimeException("服务端返回状态码异常")
            }
            val encryptedData = res.data
            if (!TextUtils.isEmpty(encryptedData)) {
              val decodedData = StringCodec.decode(StringCodec.encode(encryptedData))
              val products: List<CommodityBean>? = JsonUtils.fromJsonType(decodedData, CommodityBean::class.java)
              if (products != null) {
                withContext(Dispatchers.Main) {
                  block.invoke(products)
                }
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }

    /**
     * zoneId is passed unchanged to fetchZone. One ZonePojo is parsed with the shared gson, and
     * block is called only when parsing yields non-null.
     */
    fun getZone(
      block: (ZonePojo) -> Unit,
      zoneId: Int? = null
    ) {
      AppScope.launch {
        try {
          SafeRunner.runSafely {
            val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
            val api = retrofit.create(LuckDrawApi::class.java)
            val res: TsBaseResponse<String>? = api.fetchZone(zoneId)
            if (res == null) return@runSafely
            if (!res.isSuccess) {
              throw RuntimeException("服务端返回状态码异常")
            }
            val encryptedData = res.data
            if (!TextUtils.isEmpty(encryptedData)) {
              val decodedData = StringCodec.decode(StringCodec.encode(encryptedData))
              val zone = gson.fromJson(decodedData, ZonePojo::class.java)
              if (zone != null) {
                withContext(Dispatchers.Main) {
                  block.invoke(zone)
                }
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
  }
}
