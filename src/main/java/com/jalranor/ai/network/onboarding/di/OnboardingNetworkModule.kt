/*
 * Supplies one shared OnboardingApiService for the whole app by asking the injected Retrofit
 * instance to build an implementation of that interface.
 */
package com.jalranor.ai.network.onboarding.di

import com.jalranor.ai.network.onboarding.OnboardingApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object OnboardingNetworkModule {

    @Provides
    @Singleton
    fun provideOnboardingApiService(retrofit: Retrofit): OnboardingApiService {
        return retrofit.create(OnboardingApiService::class.java)
    }
}
