// Stand-in for MVPArms' RepositoryManager: hands out the Retrofit services of the app's API, one instance per service interface.
package com.jess.arms.integration

import retrofit2.Retrofit

/**
 * Hands out the Retrofit services of the app's API, one instance per service interface.
 */
class RepositoryManager(private val retrofit: Lazy<Retrofit>) {
    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> obtainRetrofitService(service: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit.value.create(service) as Any } as T
    }

    fun <T> obtainService(service: Class<T>): T = obtainRetrofitService(service)
}
