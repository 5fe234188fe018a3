/*
 * Supplies OnboardingViewModel objects. The factory holds providers for the onboarding and auth
 * repositories, typed by their domain interfaces rather than the Impl classes. get() reads both
 * and passes them to newInstance, and create is the public way to build the factory.
 */
package com.jalranor.ai.ui.onboarding;

import com.jalranor.ai.domain.auth.AuthRepository;
import com.jalranor.ai.domain.onboarding.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private OnboardingViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call builds a new view model. The repositories it receives are whatever the two
    // providers return, shared or not.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new OnboardingViewModel_Factory(repositoryProvider, authRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingRepository repository,
      AuthRepository authRepository) {
    return new OnboardingViewModel(repository, authRepository);
  }
}
