/*
 * Fetches a city's weather from the server and turns it into two display items, a today card and a
 * 45-day card, for a WeatherDataCallback. requestWeather or showWeather must run first, because
 * they store the activity and callback that the load methods check. A server reply goes through
 * dispatchWeatherBean, which refreshes the caches and builds the items, while failures go through
 * loadLocalWeather, which rebuilds them from caches only. Both paths end in notifyResponse, whose
 * isCache/isLocal flags tell the receiver which path produced the list. A static retry counter
 * allows one repeat request after a bad reply.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_sdk.base.response.TsBaseResponse;
import com.dallelor.weather.entitys.LyRealTimeWeatherBean;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;
import com.dallelor.weather.main.bean.LyDays16Bean;
import com.dallelor.weather.main.bean.LyHours72Bean;
import com.dallelor.weather.main.bean.LyWeatherBean;
import com.dallelor.weather.main.bean.item.LyHours72ItemBean;
import com.dallelor.weather.main.bean.item.LyLivingItemBean;
import com.dallelor.weather.main.bean.item.LyVideo45DayItemBean;
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WeatherDataLoader {
    /**
     * Set by showWeather and requestWeather; passed to the cache helper and renderers, and
     * load45DayWeather returns early while it is null.
     */
    public Activity activity;
    /**
     * Receives every notifyResponse; while it is null each load method returns at once, so nothing
     * is built before a start call stores it.
     */
    public WeatherDataCallback listener;
    public static WeatherDataLoader instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static WeatherDataLoader getInstance() {
        if (instance == null) {
            instance = new WeatherDataLoader();
        }
        return instance;
    }

    /**
     * Sends a two-element list, today item at index 0 and 45-day item at index 1; nothing is sent
     * when no callback is registered.
     */
    public final void notifyResponse(LyVideoTodayItemBean todayBean, LyVideo45DayItemBean day45Bean,
                               boolean isCache, boolean isLocal) {
        List<TsCommItemBean> responseList = new ArrayList<>();
        responseList.add(todayBean);
        responseList.add(day45Bean);
        if (listener != null) {
            listener.onResponseData(responseList, isCache, isLocal);
        }
    }

    /**
     * Prefers the 45-day list from the server reply: it is saved under cityId and then rendered;
     * when the reply has none the cached list is rendered instead, and nothing happens if the
     * cache is empty too. Both the callback and the activity must be set.
     */
    public final void load45DayWeather(LyWeatherBean weatherBean, String cityId, String name,
                                  Days16Callback callback) {
        if (listener == null || activity == null) return;

        List<D45WeatherX> dayList = weatherBean.getD45Weather();
        if (dayList != null) {
            LyDays16Bean ok16DayBean = new LyDays16Bean();
            ok16DayBean.days = dayList;
            WeatherCacheStore.save(cityId, ok16DayBean);
            WeatherRequester.render45Day(activity, ok16DayBean, callback);
        } else {
            LyDays16Bean ok16DayCacheBean = WeatherCacheStore.get45Day(cityId);
            if (ok16DayCacheBean == null) return;
            WeatherRequester.render45Day(activity, ok16DayCacheBean, callback);
        }
    }

    /**
     * Cache-only variant: unlike load45DayWeather it hands the cache result to render45Day even
     * when that is null, and it does not check activity.
     */
    public final void load45DayCache(String cityId, Days16Callback callback) {
        if (listener == null) return;
        LyDays16Bean ok16DayCacheBean = WeatherCacheStore.get45Day(cityId);
        WeatherRequester.render45Day(activity, ok16DayCacheBean, callback);
    }

    /**
     * The listener parameter shadows the field, so this.listener is the one checked; the parameter
     * only receives the hour lists.
     */
    public final void load72HourWeather(LyWeatherBean weatherBean,
                                   LyRealTimeWeatherBean realTimeWeatherBean, String cityId,
                                   WeatherHoursListener listener) {
        if (this.listener == null) return;

        // Fresh 72-hour data replaces the cached copy before rendering, so a later load72HourCache
        // for the same city reads this data.
        if (weatherBean.seventyTwoHours != null) {
            LyHours72Bean ok72HoursBean = new LyHours72Bean();
            ok72HoursBean.hours = weatherBean.seventyTwoHours;
            Hours72CacheStore.save(cityId, ok72HoursBean);
            WeatherRequester.request72Hours(activity, realTimeWeatherBean, ok72HoursBean, listener);
        } else {
            // A missing cache entry is passed on to request72Hours unchecked; the concatenation
            // turns a null cityId into the key "null".
            LyHours72Bean ok72HoursCacheBean = Hours72CacheStore.get("" + cityId);
            WeatherRequester.request72Hours(activity, realTimeWeatherBean, ok72HoursCacheBean, listener);
        }
    }

    public final void load72HourCache(String cityId, LyRealTimeWeatherBean realTimeWeatherBean,
                                 WeatherHoursListener listener) {
        if (this.listener == null) return;
        LyHours72Bean ok72HoursCacheBean = Hours72CacheStore.get("" + cityId);
        WeatherRequester.request72Hours(activity, realTimeWeatherBean, ok72HoursCacheBean, listener);
    }

    /**
     * Returns null for both a missing and an empty alert list, so callers cannot tell them apart;
     * only a non-empty list is written to the alert cache as JSON, so an empty reply leaves
     * earlier alerts cached.
     */
    public final ArrayList<LyWarnWeatherPushEntity> extractWarnings(LyWeatherBean weatherBean, String cityId) {
        ArrayList<LyWarnWeatherPushEntity> warnList = weatherBean.alertInfo;
        if (warnList == null) return null;
        if (warnList.isEmpty()) return null;
        AlertCacheStore.save(cityId, JsonUtils.toJsonString(weatherBean.alertInfo));
        return weatherBean.alertInfo;
    }

    /**
     * Rebuilds both items from caches only, as the fallback after a failed request; the city name
     * is set only when a cached real-time record exists.
     */
    public final void loadLocalWeather(String cityId, String name) {
        if (listener == null) return;

        LyVideoTodayItemBean todayBean = new LyVideoTodayItemBean();
        LyRealTimeWeatherBean realTimeWeatherBean = WeatherCacheHelper.getCachedWeather(activity, cityId, name);
        if (realTimeWeatherBean != null) {
            realTimeWeatherBean.cityName = name;
            todayBean.cityName = name;
            todayBean.realTime = realTimeWeatherBean;
        }

        todayBean.tsHours72ItemBean = new LyHours72ItemBean();
        // The callback writes into todayBean itself, so the hour list lands in the same object
        // that is later passed to notifyResponse.
        load72HourCache(cityId, realTimeWeatherBean, new WeatherHoursListener() {
            @Override
            public void onHour24Loaded(ArrayList<LyHours72Bean.HoursEntity> hour24List) {
                LyHours72ItemBean hours72ItemBean = todayBean.tsHours72ItemBean;
                if (hours72ItemBean != null) {
                    hours72ItemBean.hour24Data = hour24List;
                }
            }

            @Override
            public void onHour72Loaded(ArrayList<LyHours72Bean.HoursEntity> hour72List) {
            }
        });

        LyVideo45DayItemBean day45Bean = new LyVideo45DayItemBean();
        load45DayCache(cityId, new Days16Callback() {
            @Override
            public void onDay2Loaded(ArrayList<D45WeatherX> day2List, LyDays16Bean ok16DayBean) {
                todayBean.day2List = day2List;
            }

            @Override
            public void onDay16Loaded(ArrayList<D45WeatherX> day45List, LyDays16Bean ok16DayBean) {
                day45Bean.day45List = day45List;
            }
        });

        // isCache false with isLocal true marks the list as built from local caches.
        notifyResponse(todayBean, day45Bean, false, true);
    }

    /**
     * Stores activity and callback first, because the load methods called below return early
     * without a callback.
     */
    public void showWeather(Activity activity, WeatherDataCallback listener, String cityId, String name) {
        this.activity = activity;
        this.listener = listener;

        LyVideoTodayItemBean todayBean = new LyVideoTodayItemBean();
        LyRealTimeWeatherBean realTimeWeatherBean = WeatherCacheHelper.getCachedWeather(activity, cityId, name);
        if (realTimeWeatherBean != null) {
            realTimeWeatherBean.cityName = name;
        }
        // Unlike loadLocalWeather, the name and an empty warning list are set even when no
        // real-time data is cached.
        todayBean.cityName = name;
        todayBean.realTime = realTimeWeatherBean;
        todayBean.warnList = new ArrayList<>();
        todayBean.tsHours72ItemBean = new LyHours72ItemBean();
        load72HourCache(cityId, realTimeWeatherBean, new WeatherHoursListener() {
            @Override
            public void onHour24Loaded(ArrayList<LyHours72Bean.HoursEntity> hour24List) {
                LyHours72ItemBean hours72ItemBean = todayBean.tsHours72ItemBean;
                if (hours72ItemBean != null) {
                    hours72ItemBean.hour24Data = hour24List;
                }
            }

            @Override
            public void onHour72Loaded(ArrayList<LyHours72Bean.HoursEntity> hour72List) {
            }
        });

        LyVideo45DayItemBean day45Bean = new LyVideo45DayItemBean();
        load45DayCache(cityId, new Days16Callback() {
            @Override
            public void onDay2Loaded(ArrayList<D45WeatherX> day2List, LyDays16Bean ok16DayBean) {
                todayBean.day2List = day2List;
            }

            @Override
            public void onDay16Loaded(ArrayList<D45WeatherX> day45List, LyDays16Bean ok16DayBean) {
                day45Bean.day45List = day45List;
            }
        });

        LyLivingItemBean ok252DayListItemBean = new LyLivingItemBean();
        ok252DayListItemBean.livingList = WeatherRequester.buildLivingList(activity, WeatherCacheStore.getLivingList(cityId));
        ok252DayListItemBean.adPosition = "ly_weather_life_card";

        notifyResponse(todayBean, day45Bean, false, true);
    }

    /**
     * Turns a successful server reply into the two items; real-time weather still comes from
     * WeatherCacheHelper, and when present it is tagged with whether the city is the location
     * city, saved to RealTimeCacheStore and its temperature kept as text.
     */
    public final void dispatchWeatherBean(LyWeatherBean weatherBean, String cityId, String name) {
        LyVideoTodayItemBean todayBean = new LyVideoTodayItemBean();
        LyRealTimeWeatherBean realTimeWeatherBean = WeatherCacheHelper.getCachedWeather(activity, cityId, name);
        String temperature = "";
        if (realTimeWeatherBean != null) {
            AttentionCityEntity attentionCityEntity = CityDbHelper.getInstance().findCity(cityId);
            if (attentionCityEntity != null) {
                realTimeWeatherBean.setIsLoactionCity(attentionCityEntity.isPositionCity());
            }
            temperature = "" + realTimeWeatherBean.getTemperature();
            RealTimeCacheStore.save(cityId, realTimeWeatherBean);

            todayBean.cityName = name;
            todayBean.realTime = realTimeWeatherBean;
        }

        // compared against the cached alerts before the new ones are stored
        boolean isInvalidate = false;
        // Stays false when the reply has no alerts; true means the new alerts serialize to exactly
        // the cached JSON.
        if(weatherBean.alertInfo != null) {
            isInvalidate = AlertCacheStore.get(cityId).equals(JsonUtils.toJsonString(weatherBean.alertInfo));
        }

        // extractWarnings is where the new alerts get stored, and it returns null for an empty
        // list, so warnList may be null here.
        ArrayList<LyWarnWeatherPushEntity> warnList = extractWarnings(weatherBean, cityId);
        todayBean.warnList = warnList;
        todayBean.invalidate = isInvalidate;

        todayBean.hourRainTrendBean = weatherBean.getHourRainTrend();

        todayBean.tsHours72ItemBean = new LyHours72ItemBean();
        load72HourWeather(weatherBean, realTimeWeatherBean, cityId, new WeatherHoursListener() {
            @Override
            public void onHour24Loaded(ArrayList<LyHours72Bean.HoursEntity> hour24List) {
                // No null check is needed because tsHours72ItemBean is assigned just before this
                // load starts.
                todayBean.tsHours72ItemBean.hour24Data = hour24List;
            }

            @Override
            public void onHour72Loaded(ArrayList<LyHours72Bean.HoursEntity> hour72List) {
            }
        });

        LyVideo45DayItemBean day45Bean = new LyVideo45DayItemBean();
        load45DayWeather(weatherBean, cityId, temperature, new Days16Callback() {
            @Override
            public void onDay2Loaded(ArrayList<D45WeatherX> day2List, LyDays16Bean ok16DayBean) {
                if(todayBean != null) {
                    todayBean.day2List = day2List;
                }
            }

            @Override
            public void onDay16Loaded(ArrayList<D45WeatherX> day45List, LyDays16Bean ok16DayBean) {
                if(day45Bean != null) {
                    day45Bean.day45List = day45List;
                }
            }
        });

        // isCache true with isLocal false marks the list as built from a fresh server reply.
        notifyResponse(todayBean, day45Bean, true, false);
    }

    /**
     * Sends cityId with the location parameters; name is null for a city missing from the city
     * database. The call runs on an IO thread, results arrive on the main thread, and the stream
     * is composed with RxUtils.bindToLifecycle on the callback.
     */
    public void requestWeather(String cityId, Activity activity, WeatherDataCallback listener) {
        this.listener = listener;
        this.activity = activity;

        Map<String, String> locationParams = LocationParams
                .Companion.getInstance().getLocationParams();
        AttentionCityEntity city = CityDbHelper.getInstance().findCity(cityId);
        final String name = city != null ? city.getCityName() : null;

        RetrofitManager.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather(cityId, locationParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.listener))
                .subscribe(new ErrorHandleSubscriber<TsBaseResponse<LyWeatherBean>>
                        (new ErrorHandlerFactory(activity).getErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        Log.e("dkk", "请求天气数据接口失败...");
                        if (WeatherDataLoader.this.listener != null) {
                            WeatherDataLoader.this.listener.onResponseData(null, false, false);
                        }
                        loadLocalWeather(cityId, name);
                    }

                    @Override
                    public void onNext(TsBaseResponse<LyWeatherBean> response) {
                        if (response != null && WeatherDataLoader.this.listener != null) {
                            try {
                                // Success without data and a failure status both throw, so they
                                // share the retry path in the catch below; an exception thrown by
                                // dispatchWeatherBean lands there too.
                                if (response.isSuccess()) {
                                    LyWeatherBean weatherBean = response.getData();
                                    if(weatherBean != null) {
                                        dispatchWeatherBean(weatherBean, cityId, name);
                                    } else {
                                        throw new RuntimeException("获取服务端数据异常");
                                    }
                                    // Reset only after a dispatch that did not throw, so the next
                                    // bad reply again gets one retry.
                                    RetryCounter.count = 0;
                                } else {
                                    throw new RuntimeException("服务端返回状态码异常");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The counter is static and shared by all requests. Trace: a first
                                // failure makes it 1, which passes the check, so the request
                                // repeats; a second failure makes it 2, which resets it to 0,
                                // reports a null list and falls back to the cache.
                                RetryCounter.count++;
                                Logger.log("dkk", "数据失败 重试第 " + RetryCounter.count + " 次");
                                // retry once, then fall back to the cached data
                                if (RetryCounter.count <= 1) {
                                    // Passes the current callback again, so the repeat request
                                    // keeps the same activity and listener.
                                    requestWeather(cityId, activity, WeatherDataLoader.this.listener);
                                } else {
                                    RetryCounter.count = 0;
                                    Logger.log("dkk", "解析天气数据失败...");
                                    if (WeatherDataLoader.this.listener != null) {
                                        WeatherDataLoader.this.listener.onResponseData(null, false, false);
                                    }
                                    loadLocalWeather(cityId, name);
                                }
                            }
                        } else {
                            // A null reply or missing callback skips the retry and goes straight
                            // to the fallback; loadLocalWeather then returns at once if the
                            // callback is null.
                            if (WeatherDataLoader.this.listener != null) {
                                WeatherDataLoader.this.listener.onResponseData(null, false, false);
                            }
                            loadLocalWeather(cityId, name);
                        }
                    }
                });
    }

    /**
     * Receives either the two items or, on failure, null with both flags false; the flags are
     * (true, false) after a server reply and (false, true) after a cache-only rebuild.
     */
    public interface WeatherDataCallback extends BaseView {
        public abstract void onResponseData(List<TsCommItemBean> tsCommItemBeanList,
                                            boolean isCache, boolean isLocalCache);
    }
}
