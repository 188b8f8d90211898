/*
 * Extends DActivity without changing its behaviour, only adding an error-level log line on
 * creation and on each new intent.
 */
package com.mm.weather.activity

import android.content.Intent
import android.os.Bundle
import cn.jpush.android.service.DActivity
import app.util.Logger

class LiveActivity : DActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.error("LiveActivity onCreate~~~~~~~~~~~~")
    }

    override fun onNewIntent(intent: Intent?) {
        // The base handler runs before the log line, so that line is written only after the base
        // class has handled the intent.
        super.onNewIntent(intent)
        Logger.error("LiveActivity onNewIntent~~~~~~~~~~~~")
    }
}
