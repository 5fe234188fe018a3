package com.jalranor.ai.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Qualifier untuk interceptor aplikasi tambahan. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppInterceptor
