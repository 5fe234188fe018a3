/*
 * Supplies OnboardingRepositoryImpl objects to Dagger in the same way as the auth repository
 * factory. It stores providers for the onboarding API service, the auth package's TokenStore and
 * an IO dispatcher. get() reads each one and passes the values to newInstance. Callers obtain the
 * factory through create, because the constructor is private.
 */
package com.jalranor.ai.network.onboarding;

import com.jalranor.ai.network.auth.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<OnboardingApiService> apiServiceProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private OnboardingRepositoryImpl_Factory(Provider<OnboardingApiService> apiServiceProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // Each call builds a new repository. The three providers are read in the argument order
    // newInstance expects.
    return newInstance(apiServiceProvider.get(), tokenStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<OnboardingApiService> apiServiceProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OnboardingRepositoryImpl_Factory(apiServiceProvider, tokenStoreProvider, ioDispatcherProvider);
  }

  public static OnboardingRepositoryImpl newInstance(OnboardingApiService apiService,
      TokenStore tokenStore, CoroutineDispatcher ioDispatcher) {
    return new OnboardingRepositoryImpl(apiService, tokenStore, ioDispatcher);
  }
}
