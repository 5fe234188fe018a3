package com.jalranor.ai.network.di;

import com.jalranor.ai.network.auth.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Keeps no client, so each get() asks the module for a fresh OkHttpClient.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<Set<Interceptor>> appInterceptorsProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> appInterceptorsProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.appInterceptorsProvider = appInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched anew on every call, in parameter order.
    return provideOkHttpClient(authInterceptorProvider.get(), appInterceptorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> appInterceptorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider, appInterceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor,
      Set<Interceptor> appInterceptors) {
    // A null client from the module fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, appInterceptors));
  }
}
