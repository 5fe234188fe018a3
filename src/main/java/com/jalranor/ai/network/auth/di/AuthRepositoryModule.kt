/*
 * Binds the AuthRepository interface to AuthRepositoryImpl in the singleton Hilt component, so
 * callers that inject the interface receive that implementation.
 */
package com.jalranor.ai.network.auth.di

import com.jalranor.ai.domain.auth.AuthRepository
import com.jalranor.ai.network.auth.AuthRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthRepositoryModule {

    /**
     * Only maps the type, so Hilt must be able to build AuthRepositoryImpl itself.
     */
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository
}
