/*
 * Hilt singleton bindings that assemble the network stack. The auth interceptor and the app
 * interceptor set feed one OkHttpClient, which, together with the shared Moshi instance, builds
 * the single Retrofit. TokenStore is bound to its DataStore implementation, and an IO dispatcher
 * is exposed for coroutine work.
 */
package com.jalranor.ai.network.di

import android.content.Context
import com.jalranor.ai.network.BuildConfig
import com.jalranor.ai.network.auth.AuthInterceptor
import com.jalranor.ai.network.auth.DataStoreTokenStore
import com.jalranor.ai.network.auth.TokenStore
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private const val BASE_URL = "https://api.backend.example/"

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Built with no extra adapters; the same instance backs Retrofit's converter.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    /**
     * The application context lets this singleton safely outlive any activity.
     */
    @Provides
    @Singleton
    fun provideTokenStore(@ApplicationContext context: Context): TokenStore =
        DataStoreTokenStore(context)

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        appInterceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): OkHttpClient {
        // Interceptors run in the order they are added. Auth sees each request first, and logging
        // sees it as auth left it.
        val builder = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)

        // Only debug builds get logging; at BODY level it records headers and full request and
        // response bodies.
        if (BuildConfig.DEBUG) {
            val logging = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(logging)
        }

        // Interceptor tambahan milik aplikasi dipasang setelah auth + logging.
        appInterceptors.forEach { builder.addInterceptor(it) }

        return builder.build()
    }

    /**
     * Base URL must end with "/" for the relative service paths to resolve under it. The system
     * property jalranor.baseUrl, when set, points the app at another server (the backend stand-in).
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("jalranor.baseUrl") ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * This binding is not scoped, but Dispatchers.IO is a shared object, so every injection gets
     * the same dispatcher.
     */
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
