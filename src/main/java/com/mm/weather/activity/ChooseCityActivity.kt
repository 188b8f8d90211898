/*
 * Lets the user pick a sub-area of a province and returns it to the caller as an activity result.
 * The launcher passes the province name and its child regions. The upper grid lists those
 * children, and tapping one re-fills the shared subCities list shown in the lower grid. Codes and
 * streets of cities already stored with LitePal are collected into sets that the lower adapter
 * receives. Tapping a sub-area packs province, city, street and code into result 101 and finishes.
 */
package com.mm.weather.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.StatusBarUtil
import app.binding.AddCityActivityBinding
import adapter.CityAdapter
import adapter.CityListAdapter
import com.mm.aweather.R
import com.mm.weather.bean.CityBean.Children
import com.mm.weather.bean.CityBean.SubChildren
import com.mm.weather.bean.CityWeather
import com.mm.weather.activity.BaseActivity2
import org.litepal.LitePal

class ChooseCityActivity : BaseActivity2() {

    /**
     * Holds the serializable list from the intent; selectChild indexes it directly, so it must
     * hold at least one entry when initData calls selectChild(0).
     */
    var childrenCitys: ArrayList<Children>? = null
    lateinit var viewBinding: AddCityActivityBinding
    var childAdapter: CityListAdapter? = null
    var subCityAdapter: CityAdapter? = null
    var selectedChildName = ""
    var provinceName = ""
    val existingCodes = mutableSetOf<String>()
    val existingStreets = mutableSetOf<String>()
    /**
     * This list is the same one held by subCityAdapter, so it is cleared and refilled in place and
     * never replaced.
     */
    val subCities = mutableListOf<SubChildren>()

    private fun onChildCityClick(view: View?, position: Int) {
        selectChild(position)
    }

    private fun onSubCityClick(view: View?, position: Int) {
        // Ignores a position past the end of the current list.
        if (position > subCities.size - 1) return
        // When the selected child is named by that literal, the province name is used as the city;
        // for example a province "X" with that child gives city "X". A sub-area with the same
        // literal name gives an empty street.
        val cityName = if (selectedChildName == "市辖区") provinceName else selectedChildName
        val name = subCities[position].name
        val streetName =
            if (name == "市辖区") "" else name
        val data = Intent()
        data.putExtra("province", provinceName)
        data.putExtra("city", cityName)
        data.putExtra("street", streetName)
        data.putExtra("code", subCities[position].code.toString())
        // The caller receives result code 101 together with request code 100 from the launcher.
        setResult(101, data)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    fun init() {
        viewBinding.root.findViewById<View>(R.id.back_iv)
            .setOnClickListener { view -> onBackClick(view) }
        val titleTv = viewBinding.root.findViewById<TextView>(R.id.title_tv)
        titleTv.text = "添加城市"
        // The sets are filled before the adapter that receives them is created, so the first
        // display can already use them.
        loadExistingCities()
        initData()
    }

    fun initData() {
        provinceName = intent.getStringExtra("provinceName") + ""
        viewBinding.cityTag.text = provinceName
        childrenCitys = intent.getSerializableExtra("children") as ArrayList<Children>
        viewBinding.hotCityRv.layoutManager = GridLayoutManager(this, 4)
        childAdapter = CityListAdapter(this, childrenCitys)
        viewBinding.hotCityRv.adapter = childAdapter
        viewBinding.allCityRv.layoutManager = GridLayoutManager(this, 4)
        subCityAdapter = CityAdapter(this, subCities, existingStreets, existingCodes)
        viewBinding.allCityRv.adapter = subCityAdapter
        subCityAdapter!!.setOnItemClickListener { view, position -> onSubCityClick(view, position) }
        childAdapter!!.setOnItemClickListener { view, position -> onChildCityClick(view, position) }
        selectChild(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AddCityActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FF3898FF"))
        // The lower grid stays hidden until selectChild makes it visible.
        viewBinding.searchCityView.visibility = View.GONE
        viewBinding.currentLocationTv.visibility = View.GONE
        viewBinding.subView.visibility = View.GONE
        init()
    }

    fun selectChild(position: Int) {
        val size = childrenCitys!!.size
        for (i in 0 until size) {
            // Only the tapped index is marked checked, so exactly one child is checked after each
            // call.
            childrenCitys!![i].setChecked(i == position)
            childAdapter!!.notifyDataSetChanged()
        }
        if (viewBinding.subView.visibility != View.VISIBLE) {
            viewBinding.subView.visibility = View.VISIBLE
        }
        selectedChildName = childrenCitys!![position].name
        viewBinding.subTag.text = selectedChildName
        subCities.clear()
        subCities.addAll(childrenCitys!![position].children)
        subCityAdapter!!.notifyDataSetChanged()
    }

    fun loadExistingCities() {
        val cityList = LitePal.findAll(CityWeather::class.java)!!
        for (cityWeather in cityList) {
            existingCodes.add(cityWeather.code)
            existingStreets.add(cityWeather.street)
        }
    }

    /**
     * Starts the picker for a result with request code 100, or does nothing when the activity is
     * null.
     */
    companion object ChooseCityLauncher {
        fun launch(
            activity: Activity?,
            children: ArrayList<Children>,
            provinceName: String,
        ) {
            if (activity == null) return
            val intent = Intent(activity, ChooseCityActivity::class.java)
            intent.putExtra("children", children)
            intent.putExtra("provinceName", provinceName)
            activity.startActivityForResult(intent, 100)
        }
    }
}
