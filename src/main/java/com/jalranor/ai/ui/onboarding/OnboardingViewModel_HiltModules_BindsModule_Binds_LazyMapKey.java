package com.jalranor.ai.ui.onboarding;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal OnboardingViewModel's qualified name, or map lookups miss.
   */
  public static String lazyClassKeyName = "com.jalranor.ai.ui.onboarding.OnboardingViewModel";

  @SuppressWarnings("unused")
  static OnboardingViewModel keepFieldType;
}
