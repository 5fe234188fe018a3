package com.jalranor.ai.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static NetworkModule_ProvideIoDispatcherFactory create() {
    // One shared factory, created on first use of the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // Throws if the module returns null rather than handing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideIoDispatcherFactory INSTANCE = new NetworkModule_ProvideIoDispatcherFactory();
  }
}
