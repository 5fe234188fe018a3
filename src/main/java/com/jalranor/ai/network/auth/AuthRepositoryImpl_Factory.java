/*
 * Supplies AuthRepositoryImpl objects to Dagger. The factory keeps providers for the API service,
 * the token store and the IO dispatcher. Each get() reads all three and hands the values to
 * newInstance, which calls the constructor. Because the constructor is private, create is the only
 * way to build the factory.
 */
package com.jalranor.ai.network.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private AuthRepositoryImpl_Factory(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are read again on every call, so each call returns a new repository. Whether its
    // parts are shared depends on how the providers scope them.
    return newInstance(apiServiceProvider.get(), tokenStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider, tokenStoreProvider, ioDispatcherProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthApiService apiService, TokenStore tokenStore,
      CoroutineDispatcher ioDispatcher) {
    return new AuthRepositoryImpl(apiService, tokenStore, ioDispatcher);
  }
}
