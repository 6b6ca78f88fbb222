/*
 * Provides the app-wide networking chain as singletons: an OkHttpClient with 15-second timeouts, a
 * Gson converter factory, a Retrofit built from both, and the ApiService proxy that Retrofit
 * creates. Each provider takes the output of the one before it, so Dagger builds them in that
 * order on first injection and reuses them afterwards.
 */
package com.calmeren.annapurna.di

import com.calmeren.annapurna.framework.network.service.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** System property that overrides the API base URL. */
const val API_URL_PROPERTY = "annapurna.api.url"

/** Base URL used when [API_URL_PROPERTY] is not set. */
const val DEFAULT_API_URL = "http://localhost:8080/"

/**
 * Applies separately to connect, read and write, so a whole call can take longer than 15 seconds.
 */
private const val TIMEOUT_SECONDS = 15L

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /** The base URL is read when the Retrofit instance is built. */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL))
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Retrofit builds the proxy from the interface, and each ApiService method becomes an HTTP
     * call through the client and converter above.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
