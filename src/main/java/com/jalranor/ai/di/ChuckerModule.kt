package com.jalranor.ai.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.multibindings.IntoSet
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor

/**
 * Contributes a Chucker [Interceptor] to the set of HTTP interceptors so that
 * requests and responses can be inspected.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChuckerModule {
    /**
     * IntoSet adds this to the Set<Interceptor> multibinding. Dagger sets keep no order, so don't
     * rely on this interceptor's position.
     */
    @Provides
    @IntoSet
    fun provideChuckerInterceptor(@ApplicationContext context: Context): Interceptor =
        ChuckerInterceptor.Builder(context).build()
}
