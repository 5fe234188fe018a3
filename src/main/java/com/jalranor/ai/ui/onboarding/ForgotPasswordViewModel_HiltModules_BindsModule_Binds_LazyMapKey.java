package com.jalranor.ai.ui.onboarding;

public final class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ForgotPasswordViewModel's qualified name, or map lookups miss.
   */
  public static String lazyClassKeyName = "com.jalranor.ai.ui.onboarding.ForgotPasswordViewModel";

  @SuppressWarnings("unused")
  static ForgotPasswordViewModel keepFieldType;
}
