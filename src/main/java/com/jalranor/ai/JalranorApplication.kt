package com.jalranor.ai

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** Application entry point; roots the Hilt dependency graph. */
@HiltAndroidApp(Application::class)
class JalranorApplication : Hilt_JalranorApplication()
