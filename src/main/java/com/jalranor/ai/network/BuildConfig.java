package com.jalranor.ai.network;

// Stands in for the BuildConfig that the Android Gradle plugin would generate.
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
