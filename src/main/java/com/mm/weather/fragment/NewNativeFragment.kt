package com.mm.weather.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.NewsApi
import b7.b_2
import com.mm.aweather.R
import com.mm.weather.adapter.GroupItemDecoration
import com.mm.weather.adapter.NewArticleAdapter
import com.mm.weather.bean.NewsBean
import com.mm.weather.views.LazyFragment
import feed.ArticleItemHelper
import app.ads.DensityUtil as DensityUtils
import java.util.ArrayList
import java.util.Random
import mvp.BasePresenter
import mvp.BaseView
import net.RetrofitClient
import y6.s_2

/**
 * Shows a RecyclerView list of news articles for one channel code and loads it through NewsApi.
 * newInstance stores the code in the arguments, and onViewCreated reads it, builds a
 * NewArticleAdapter whose callback is loadData and wires up the list. loadData skips the request
 * when the list already holds items, unless the last load failed. A failure puts one placeholder
 * entry in the list and sets loadFailed, so the next call retries. A scroll listener records the
 * fully visible range, which onPause and onResume pass to the adapter, and onDestroy disposes the
 * pending request and clears the adapter.
 */
class NewNativeFragment : LazyFragment<BasePresenter<*,*>, BaseView>() {

    private var adapter: NewArticleAdapter? = null
    private var isRefreshing: Boolean = false
    /**
     * Set by onError and cleared by a successful onNext; while it is true, loadData runs even when
     * the list is not empty.
     */
    private var loadFailed: Boolean = false
    /**
     * Stays -1, as does lastVisible, until the first scroll event.
     */
    private var firstVisible: Int = -1
    private var lastVisible: Int = -1
    /**
     * Replaced by the "code" argument; if that is missing it becomes null, and loadData then sends
     * nothing.
     */
    private var channelCode: String? = "0"
    private val random: Random = Random()
    private var contentWidth : Int = 0
    /**
     * Holds the value passed to onSubscribe, so that onDestroy can dispose it.
     */
    private var disposable: b_2? = null

    companion object {

        fun newInstance(code:String): NewNativeFragment {
            val fragment = NewNativeFragment()
            val bundle = Bundle()
            bundle.putString("code",code)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_new_native
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        // The adapter is cleared and also detached from the RecyclerView, so neither keeps the
        // other.
        if (adapter != null) {
            adapter?.clear()
            adapter = null
        }
        if (rootView.findViewById<View>(R.id.recyclerView) != null) {
            (rootView.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Passes the last recorded range, or -1 and -1 if the list was never scrolled.
        adapter?.onItemRangeInserted(firstVisible, lastVisible)
        super.onPause()
    }

    override fun onResume() {
        adapter?.onItemRangeRemoved(firstVisible, lastVisible)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            channelCode = it.getString("code")
        }
        // Content width is the screen width in pixels minus dp2px(24f), and it is handed to the
        // adapter.
        contentWidth = resources.displayMetrics.widthPixels - DensityUtils.dp2px(24f)
        // The adapter decides when to invoke this callback, which calls loadData.
        adapter = NewArticleAdapter(activity, contentWidth, ArticleItemHelper()) { loadData() }
        val layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(GroupItemDecoration())
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // LinearLayoutManager returns -1 when no item is completely visible.
                firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                if (isRefreshing) {
                }
            }
        })
    }

    /**
     * Empty hook called after each successful setData.
     */
    fun onDataReady() {}

    fun getAdapter(): NewArticleAdapter? {
        return adapter
    }

    fun loadData() {
        // Only load when the list is still empty, unless the previous load failed
        if (!loadFailed && (adapter == null || adapter!!.itemCount > 0)) {
            return
        }
        // The third query value is a random number from 1 to 5, because nextInt(5) gives 0 to 4
        // and then 1 is added.
        channelCode?.let { code ->
            RetrofitClient.create(NewsApi::class.java).getNews(
                code,
                "12",
                (Random().nextInt(5)+1).toString())
                .subscribeWith(object : s_2<NewsBean<List<NewsBean.DataBean>>> {

                    override fun onSubscribe(d: b_2) {
                        disposable = d
                    }

                    override fun onNext(t: NewsBean<List<NewsBean.DataBean>>) {
                        t.data?.let {
                            // loading is hidden only when data is present; a response without data
                            // changes nothing.
                            loading?.visibility = View.GONE
                            loadFailed = false
                            // Show some three-image items as single-image items at random
                            for (dataBean in it) {
                                // Each three-image item has roughly even odds of being changed in
                                // place to one image before it reaches the adapter.
                                if (dataBean.imagescount == 3 && random.nextInt(2) == 1){
                                    dataBean.imagescount = 1
                                }
                            }
                            getAdapter()?.setData(it)
                            onDataReady()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A single item with image count -1 stands for the error entry
                        val dataBeanList = ArrayList<NewsBean.DataBean>()
                        val dataBean = NewsBean.DataBean()
                        // The adapter receives this single entry, whose image count is -1, as its
                        // whole data set.
                        dataBean.imagescount = -1
                        dataBeanList.add(dataBean)
                        getAdapter()?.setData(dataBeanList)
                        // This lets the next loadData call pass its guard even though the list now
                        // holds this entry.
                        loadFailed = true
                    }

                    override fun onComplete() {
                    }
                })
        }
    }
}
