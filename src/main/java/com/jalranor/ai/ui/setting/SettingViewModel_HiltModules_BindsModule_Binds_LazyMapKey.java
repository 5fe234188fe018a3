package com.jalranor.ai.ui.setting;

/**
 * The lazy {@link java.util.Map} key for this {@link SettingViewModel}.
 */
public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here; its declared type ties SettingViewModel to this key string.
   */
  static SettingViewModel keepFieldType;

  /**
   * The lazy class key name for {@link SettingViewModel}.
   */
  public static String lazyClassKeyName = "com.jalranor.ai.ui.setting.SettingViewModel";
}
