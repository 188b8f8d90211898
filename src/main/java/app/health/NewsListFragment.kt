/*
 * Shows a news list for one category code in a RecyclerView inside a lazily loaded fragment.
 * newInstance stores the code in the arguments, and onViewCreated reads it back and builds the
 * adapter, layout and scroll tracking. loadData then fetches one random page and hands its items
 * to the adapter. A scroll listener records the fully visible range, which onPause and onResume
 * pass to the adapter. A failed request leaves a single placeholder item and sets noMore, so the
 * adapter's retry callback can fetch again.
 */
package app.health

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.NewsAdapter
import adapter.StickyHeaderDecoration
import app.util.DisplayUtils
import com.mm.aweather.R
import com.mm.weather.bean.NewsBean
import com.mm.weather.views.LazyFragment
import model.BaseModel
import mvp.BasePresenter
import api.ModuleApi
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import http.HttpClient2
import java.util.Random

class NewsListFragment : LazyFragment<BasePresenter<*, *>?, BaseModel?>() {

    var adapter: NewsAdapter? = null
        private set
    private var isLoading = false
    /**
     * Set only after a failed request. It lets loadData run even though the adapter then holds the
     * one placeholder, and a successful response clears it again.
     */
    private var noMore = false
    private var contentWidth = 0
    /**
     * Both positions start at -1 and change only on scroll, so before the first scroll the adapter
     * receives -1 for both ends.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1
    private val random = Random()
    /**
     * Stays "0" when the fragment has no arguments. If the arguments lack "code", it becomes null
     * and loadData does nothing.
     */
    private var code: String? = "0"
    private var disposable: Disposable? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_new_native
    }

    override fun onDestroy() {
        // Disposing first stops a late response from calling setItems on the adapter released
        // below.
        disposable?.dispose()
        disposable = null
        adapter?.let { adapter ->
            adapter?.release()
            this.adapter = null
        }
        if (rootView.findViewById<RecyclerView>(R.id.recyclerView) != null) {
            rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        adapter?.onItemsInserted(firstVisiblePosition, lastVisiblePosition)
        super.onPause()
    }

    override fun onResume() {
        adapter?.onItemsRemoved(firstVisiblePosition, lastVisiblePosition)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            code = args.getString("code")
        }
        // Item width is the screen width minus 24dp in pixels. For example, a 1080px screen where
        // 24dp is 72px gives 1008.
        contentWidth = resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(24f)
        adapter = NewsAdapter(activity, contentWidth, NoOpListener(), NewsAdapter.RetryListener { loadData() })
        val layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            StickyHeaderDecoration<Any, Any>()
        )
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                isLoading
            }
        })
    }

    fun loadData() {
        // Unless the last request failed, loading goes ahead only when the adapter exists and is
        // empty, so a list that already has items is not fetched again.
        if (!noMore) {
            if (adapter == null) {
                return
            }
            if (adapter?.getItemCount()!! > 0) {
                return
            }
        }
        code?.let { code ->
            object : Observer<NewsBean<MutableList<NewsBean.DataBean>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(newsBean: NewsBean<MutableList<NewsBean.DataBean>>) {
                    val dataBeans = newsBean.data

                    if (dataBeans != null) {
                        loading?.visibility = View.GONE
                        noMore = false
                        for (dataBean in dataBeans) {
                            // About half of the three-image items are switched to one image,
                            // chosen anew on every load.
                            if (dataBean.imagescount == 3 && random.nextInt(2) == 1) {
                                dataBean.imagescount = 1
                            }
                        }
                        adapter?.setItems(dataBeans)
                        onDataLoaded()
                    }
                }

                override fun onError(throwable: Throwable) {
                    // After a failure, this one item with imagescount -1 is the only content given
                    // to the adapter.
                    val dataBeans: MutableList<NewsBean.DataBean> = ArrayList()
                    val dataBean = NewsBean.DataBean()
                    dataBean.imagescount = -1
                    dataBeans.add(dataBean)
                    adapter?.setItems(dataBeans)
                    noMore = true
                }

                override fun onComplete() {}
            }.let {
                // Requests a page chosen at random from 1 to 5, with "12" as the second argument,
                // so each load may return a different page.
                HttpClient2.create(ModuleApi::class.java).getNewsList(
                    code,
                    "12",
                    (Random().nextInt(5) + 1).toString()
                )
                    .subscribeWith(
                        it
                    )
            }
        }
    }

    /**
     * 数据加载完成后执行
     */
    fun onDataLoaded() {
    }

    companion object {
        fun newInstance(code: String): NewsListFragment {
            val newsListFragment = NewsListFragment()
            val args = Bundle()
            args.putString("code", code)
            newsListFragment.setArguments(args)
            return newsListFragment
        }
    }
}
