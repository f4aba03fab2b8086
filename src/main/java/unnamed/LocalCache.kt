package unnamed

/**
 * The signed-in user's cached values (user info JSON, token, WeChat auth code, pay flags) in the
 * default store. The key names are aliases of one key each.
 */
object LocalCache {
    const val KEY_USER_INFO = "local_cache_user_info"
    const val USER_KEY = KEY_USER_INFO
    const val KEY_TOKEN = "local_cache_token"
    const val TOKEN_KEY = KEY_TOKEN
    const val SESSION_KEY = KEY_TOKEN
    const val KEY_WX_AUTH_CODE = "local_cache_wx_auth_code"
    const val WECHAT_CODE_KEY = KEY_WX_AUTH_CODE
    const val KEY_PAY_SUCCESS = "local_cache_pay_success"
    const val CARD_APP_SHOW = "local_cache_card_app_show"

    @JvmStatic
    val userKey: String
        get() = KEY_USER_INFO

    @JvmStatic
    val tokenKey: String
        get() = KEY_TOKEN

    @JvmStatic
    fun put(key: String?, value: String?) = MmkvStore.getDefault().putString(key, value)

    @JvmStatic
    fun putString(key: String?, value: String?) = put(key, value)

    @JvmStatic
    fun get(key: String?): String? = MmkvStore.getDefault().getString(key, "")

    @JvmStatic
    fun getString(key: String?): String? = get(key)
}
