/*
 * Hosts an AirQualityFragment in a container over a transparent status bar that the layout draws
 * behind. The window flags are set before super.onCreate. The fragment is added only on a fresh
 * start, because the FragmentManager puts back the existing one when the activity is recreated
 * from saved state.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.CityAirActivityBinding
import app.health.AirQualityFragment

class CityAirActivity : AppCompatActivity() {

    lateinit var viewBinding: CityAirActivityBinding

    fun init() {
        val ft = supportFragmentManager.beginTransaction()
        val fragment = AirQualityFragment()
        ft.replace(viewBinding.flContainer.id, fragment)
        ft.commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content extend under the status
        // bar, which is made transparent on the next line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        viewBinding = CityAirActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Skipping this on restore stops a second fragment being committed over the one the
        // FragmentManager restores.
        if (savedInstanceState == null) {
            init()
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Simply delegates to the superclass, so view creation is unchanged.
        return super.onCreateView(name, context, attrs)
    }

    companion object CityAirLauncher {
        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) return
            val intent = Intent(context, CityAirActivity::class.java)
            context.startActivity(intent)
        }
    }
}
