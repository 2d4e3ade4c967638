package org.openapitools.client.infrastructure

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the web API services on Retrofit, OkHttp and Moshi. The base URL is read from the system
 * property org.openapitools.client.baseUrl, so the start and the tests can point it at a server.
 */
class ApiClient(
    private val baseUrl: String = defaultBasePath,
    interceptor: Interceptor? = null
) {
    companion object {
        val defaultBasePath: String
            get() = System.getProperty("org.openapitools.client.baseUrl", "http://localhost:8080/")
    }

    private val okHttpClient = OkHttpClient.Builder().apply {
        interceptor?.let { addInterceptor(it) }
    }.build()

    fun <S> createService(serviceClass: Class<S>): S = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(Serializer.moshiBuilder.build()))
        .build()
        .create(serviceClass)
}
