/*
 * Resolves each backend service's base URL by asking AppEnvironment for the server environment on
 * every property read, so nothing is cached. Each service has a test constant and a release
 * constant; Test picks the first, and Product or any other value picks the release one. Because
 * getServerApiEnvironment returns Product on every call, each getter yields its release constant.
 * The constants are private, so callers go through these getters.
 */
package com.comm.common_sdk.base.http

/**
 * api 基础地址
 */
object ApiManage {
    //测试环境配置信息
    private const val WEATHER_URL_TEST = "http://test-api.forecast-app.example/"
    /**
     * Within each environment the three weather entries hold the same value, so the mock getters
     * reach the same base as weatherURL.
     */
    private const val MOCK_WEATHER_URL_TEST = "http://test-api.forecast-app.example/"
    private const val MOCK_HEALTH_WEATHER_URL_TEST = "http://test-api.forecast-app.example/"
    private const val XINTU_URL_TEST = "http://test-api.forecast-app.example/information/"
    private const val LOGIN_URL_TEST = "http://test-api.forecast-app.example/user-center/"
    private const val NEWS_URL_TEST = "http://test-api.forecast-app.example/information/information/"
    /**
     * The two H5 web bases have no trailing slash, unlike the API bases, so a path joined onto
     * h5Url or peripheryH5url needs its own leading slash.
     */
    private const val H5_URL_TEST = "http://test-www.forecast-app.example"
    /**
     * This pair is the only one on an outside host, and it uses https in both environments.
     */
    private const val TENCENT_MEDICAL_URL_TEST = "https://test-preview.baike.qq.com/"
    private const val PREIPHERY_H5_URL_TEST = "http://test-h5.forecast-app.example"
    //正式环境配置信息
    private const val WEATHER_URL_RELEASE = "http://api.forecast-app.example/"
    private const val MOCK_WEATHER_URL_RELEASE = "http://api.forecast-app.example/"
    private const val MOCK_HEALTH_WEATHER_URL_RELEASE = "http://api.forecast-app.example/"
    private const val XINTU_URL_RELEASE = "http://api.forecast-app.example/information/"
    private const val NEWS_URL_RELEASE = "http://api.forecast-app.example/information/information/"
    private const val LOGIN_URL_RELEASE = "http://api.forecast-app.example/user-center/"
    private const val H5_URL_RELEASE = "http://www.forecast-app.example"
    private const val TENCENT_MEDICAL_URL_RELEASE = "https://h5.baike.qq.com/"
    private const val PREIPHERY_H5_URL_RELEASE = "http://h5.forecast-app.example"

    @JvmStatic
    val weatherURL: String
        get() {
            // The else branch also returns release, so any environment other than Test is treated
            // as production.
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> WEATHER_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> WEATHER_URL_RELEASE
                else -> WEATHER_URL_RELEASE
            }
        }

    @JvmStatic
    val mockWeatherUrl: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> MOCK_WEATHER_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> MOCK_WEATHER_URL_RELEASE
                else -> MOCK_WEATHER_URL_RELEASE
            }
        }

    @JvmStatic
    val mockHealthWeatherUrl: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> MOCK_HEALTH_WEATHER_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> MOCK_HEALTH_WEATHER_URL_RELEASE
                else -> MOCK_HEALTH_WEATHER_URL_RELEASE
            }
        }

    @JvmStatic
    val xinTuURL: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> XINTU_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> XINTU_URL_RELEASE
                else -> XINTU_URL_RELEASE
            }
        }

    @JvmStatic
    val newsUrl: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> NEWS_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> NEWS_URL_RELEASE
                else -> NEWS_URL_RELEASE
            }
        }

    @JvmStatic
    val loginURL: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> LOGIN_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> LOGIN_URL_RELEASE
                else -> LOGIN_URL_RELEASE
            }
        }

    @JvmStatic
    val h5Url: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> H5_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> H5_URL_RELEASE
                else -> H5_URL_RELEASE
            }
        }

    @JvmStatic
    val tencentMedicalUrl: String
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> TENCENT_MEDICAL_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> TENCENT_MEDICAL_URL_RELEASE
                else -> TENCENT_MEDICAL_URL_RELEASE
            }
        }

    val peripheryH5url: String?
        get() {
            return when (AppEnvironment.getServerApiEnvironment()) {
                AppEnvironment.ServerEnvironment.Test -> PREIPHERY_H5_URL_TEST
                AppEnvironment.ServerEnvironment.Product -> PREIPHERY_H5_URL_RELEASE
                else -> PREIPHERY_H5_URL_RELEASE
            }
        }
}
