package com.jalranor.ai.ui.onboarding;

public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalranor.ai.ui.onboarding.ForgotPasswordViewModel";

  /**
   * Never read; it only ties this key to the ForgotPasswordViewModel type.
   */
  @SuppressWarnings("unused")
  static ForgotPasswordViewModel keepFieldType;
}
