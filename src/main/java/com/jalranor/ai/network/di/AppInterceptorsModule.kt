package com.jalranor.ai.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.Multibinds
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor

/**
 * Multibinding set untuk interceptor tambahan milik aplikasi.
 * Set ini boleh kosong bila tidak ada interceptor yang disediakan.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppInterceptorsModule {

    /**
     * Declares the set so it can be injected even when empty.
     */
    @Multibinds
    abstract fun appInterceptors(): Set<Interceptor>
}
