/*
 * Shows the hour-by-hour list of a day entry passed in through the Intent and scrolls to the row
 * whose time span holds the current time. start puts the YellowBean3.DataBean.ListBean into the
 * extra "mDataBean". initView, called from onCreate after the binding is set as content, reads
 * that extra back. It finds the current row and hands the hours and that index to
 * ShichenSectionAdapter, in a list with a LinearLayoutManager and a StickyHeaderDecoration.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import adapter.ShichenSectionAdapter
import adapter.StickyHeaderDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShichenBinding
import com.mm.aweather.R
import com.mm.weather.bean.YellowBean3
import java.text.SimpleDateFormat
import java.util.Date
import com.mm.weather.activity.BaseActivity2

class ShiChenActivity : BaseActivity2(),View.OnClickListener {
  var  dataBean:YellowBean3.DataBean.ListBean? = null
private lateinit var mViewBinding: ShichenBinding
 fun initView(){
     // The title is found by id, its compound drawables are cleared and the right button's text is
     // emptied.
     val title: TextView = findViewById(R.id.title)
     title.setCompoundDrawables(null, null, null, null)
     title.text="时辰宜忌"
     mViewBinding.rightBt.text = ""
     mViewBinding.back.setOnClickListener(this@ShiChenActivity)
     // A missing extra, or one of another type, throws on the cast and the exception is swallowed.
     // dataBean then stays null, nothing below runs, and the list is never set up.
     try {

          dataBean = intent.getSerializableExtra("mDataBean") as YellowBean3.DataBean.ListBean
     }catch (e:Exception){

     }
     if(dataBean!=null) {
         var list = dataBean!!.hours
         // Row 0 is used when no span matches. If several spans match, the last one in the loop
         // wins.
         var currentPosition = 0
         for (item in list) {
             try {
                 // shike holds a span as two HH:mm times joined by '-', so "09:00-11:00" gives a
                 // start of 09:00 and an end of 11:00. Formatting now as HH:mm and parsing it back
                 // drops the date, so all three values compare by time of day alone. An entry
                 // without '-' or with a time that won't parse throws, and the exception is only
                 // logged.
                 var dataBeanList: List<String> = item.shike.split("-")
                 val isIn = ShichenSectionAdapter.isInRange(
                     SimpleDateFormat("HH:mm").parse(SimpleDateFormat("HH:mm").format(Date())),
                     SimpleDateFormat("HH:mm").parse(dataBeanList[0]),
                     SimpleDateFormat("HH:mm").parse(dataBeanList[1])
                 )
                 if (isIn) {
                     // indexOf returns the first equal element, so if entries are equal duplicates
                     // this is the index of the first one.
                     currentPosition = list.indexOf(item)
                 }
             } catch (e: Exception) {
                 e.printStackTrace()
             }
         }
         mViewBinding.shichenRv.layoutManager = LinearLayoutManager(this)

         mViewBinding.shichenRv.addItemDecoration(
             StickyHeaderDecoration<String, YellowBean3.DataBean.ListBean.HoursBean>()
         )

         val adapter = ShichenSectionAdapter(this)

         adapter.setHours(list, currentPosition)

         mViewBinding.shichenRv.adapter = adapter

         mViewBinding.shichenRv.scrollToPosition(currentPosition);
     }
 }

    companion object {
        /**
         * 启动页面
         */
        fun start(context: Context, mDataBean: YellowBean3.DataBean.ListBean?) {
            // A null bean is ignored and no screen is started.
            if (mDataBean == null)
                return
            val starter = Intent(context, ShiChenActivity::class.java)
                starter.putExtra("mDataBean", mDataBean)
            context.startActivity(starter)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.back->{
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding= ShichenBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initView()
    }
}
