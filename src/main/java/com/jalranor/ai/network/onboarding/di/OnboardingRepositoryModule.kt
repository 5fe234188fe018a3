/*
 * Whenever something asks the singleton Hilt graph for an OnboardingRepository, it receives
 * OnboardingRepositoryImpl, so callers depend only on the domain interface.
 */
package com.jalranor.ai.network.onboarding.di

import com.jalranor.ai.domain.onboarding.OnboardingRepository
import com.jalranor.ai.network.onboarding.OnboardingRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Repository bindings for the onboarding feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingRepositoryModule {

    @Binds
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository
}
