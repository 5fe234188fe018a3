package com.jalranor.ai.ui.onboarding;

public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalranor.ai.ui.onboarding.OnboardingViewModel";

  /**
   * Never read; it only ties this key to the OnboardingViewModel type.
   */
  @SuppressWarnings("unused")
  static OnboardingViewModel keepFieldType;
}
