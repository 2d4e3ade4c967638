package org.openapitools.client.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi setup shared by the web API client and the error-body parsing. The entities are plain
 * Kotlin data classes, so the reflective Kotlin adapter reads their @Json names and defaults.
 */
object Serializer {
    @get:JvmName("moshiBuilder")
    val moshiBuilder: Moshi.Builder = Moshi.Builder().add(KotlinJsonAdapterFactory())

    fun getMoshiBuilder(): Moshi.Builder = moshiBuilder
}
