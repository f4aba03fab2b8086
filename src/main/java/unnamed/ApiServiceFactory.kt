package unnamed

/** Retrofit services of the app's shared Retrofit instance. */
object ApiServiceFactory {
    @JvmStatic
    fun <T> create(service: Class<T>): T = RetrofitManager.getInstance().getRetrofit()!!.create(service)
}
