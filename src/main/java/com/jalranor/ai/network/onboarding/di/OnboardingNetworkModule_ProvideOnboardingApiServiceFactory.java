package com.jalranor.ai.network.onboarding.di;

import com.jalranor.ai.network.onboarding.OnboardingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Turns a Retrofit instance into OnboardingApiService through the module, and asks the Retrofit
 * provider again on every get().
 */
public final class OnboardingNetworkModule_ProvideOnboardingApiServiceFactory implements Factory<OnboardingApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private OnboardingNetworkModule_ProvideOnboardingApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApiService get() {
    return provideOnboardingApiService(retrofitProvider.get());
  }

  public static OnboardingNetworkModule_ProvideOnboardingApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OnboardingNetworkModule_ProvideOnboardingApiServiceFactory(retrofitProvider);
  }

  public static OnboardingApiService provideOnboardingApiService(Retrofit retrofit) {
    // A null service from the module raises an exception here instead of passing null on.
    return Preconditions.checkNotNullFromProvides(OnboardingNetworkModule.INSTANCE.provideOnboardingApiService(retrofit));
  }
}
