package com.jalranor.ai.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the SettingViewModel class key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule.provide.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    public abstract ViewModel binds(SettingViewModel vm);
  }
}
