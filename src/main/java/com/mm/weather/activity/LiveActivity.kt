package com.mm.weather.activity

import android.content.Intent
import android.os.Bundle
import cn.jpush.android.service.DActivity
import g.q.b.b.lloge

class LiveActivity : DActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // DActivity's own onCreate handling runs first; this subclass only adds a log line.
        super.onCreate(savedInstanceState)
        lloge("LiveActivity onCreate~~~~~~~~~~~~")
    }

    override fun onNewIntent(intent: Intent?) {
        // An already running instance receives later intents here instead of through onCreate.
        super.onNewIntent(intent)
        lloge("LiveActivity onNewIntent~~~~~~~~~~~~")
    }
}
