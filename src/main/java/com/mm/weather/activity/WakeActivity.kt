package com.mm.weather.activity

import android.app.Activity
import android.os.Bundle

/**
 * A wake-up shell: started only to bring the app's process up, it shows nothing and closes. The
 * back-from-background splash (app.ads.AppLifecycleTracker) skips it.
 */
class WakeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
