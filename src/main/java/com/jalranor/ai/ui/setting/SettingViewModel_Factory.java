/*
 * Builds SettingViewModel objects for Dagger: create wraps an AuthRepository provider, and each
 * get call pulls a repository from it and passes it to newInstance.
 */
package com.jalranor.ai.ui.setting;

import com.jalranor.ai.domain.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private SettingViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // The provider is queried on every call, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(authRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new SettingViewModel_Factory(authRepositoryProvider);
  }

  public static SettingViewModel newInstance(AuthRepository authRepository) {
    return new SettingViewModel(authRepository);
  }
}
