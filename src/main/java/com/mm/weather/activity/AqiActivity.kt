/*
 * Shows a page that only has a title bar with a back button and the title set in init. The status
 * bar is coloured before the content view is set, and init runs after setContentView so that its
 * findViewById lookups on the binding root find the included title views.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ads.StatusBarUtil
import app.binding.AqiActivityBinding
import com.mm.aweather.R
import com.mm.weather.activity.BaseActivity2

class AqiActivity : BaseActivity2() {

    lateinit var viewBinding: AqiActivityBinding

    private fun onBackClick(view: View) {
        finish()
    }

    fun init() {
        viewBinding.root.findViewById<View>(R.id.back_iv).setOnClickListener { view -> onBackClick(view) }
        val titleTv = viewBinding.root.findViewById<TextView>(R.id.title_tv)
        titleTv.text = "AQI指数"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AqiActivityBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(viewBinding.root)
        init()
    }

    /**
     * Passing a null context makes the launcher return without starting anything.
     */
    companion object AqiLauncher {
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, AqiActivity::class.java)
            context.startActivity(intent)
        }
    }
}
