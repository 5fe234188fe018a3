/*
 * Supplies AuthApiService to the app-wide Hilt graph, built from the injected Retrofit instance.
 */
package com.jalranor.ai.network.auth.di

import com.jalranor.ai.network.auth.AuthApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Hilt module exposing [AuthApiService] created from the injected [Retrofit] instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthNetworkModule {

    /**
     * Scoped to the singleton component, so every injection point shares the one implementation
     * that Retrofit creates.
     */
    @Provides @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService =
        retrofit.create(AuthApiService::class.java)
}
