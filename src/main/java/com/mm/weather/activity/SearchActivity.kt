/*
 * Shows a product search screen with a persisted keyword history and a paged result list. A search
 * started by Enter, onCancel or a history tag saves the keyword, stores it as the current query
 * and triggers the refresh layout. The refresh listener resets to page 1 and requests results, and
 * SearchResultObserver feeds each page back through onSearchResult, which advances page. Tapping a
 * result shows a transit dialog and requests a deep link that DeepLinkObserver opens. The tag
 * adapter, the saved JSON and the delete button all share the history list, so each change is
 * persisted and followed by a flow layout redraw.
 */
package com.mm.weather.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.views.StaggerGridItemDecoration
import com.mm.weather.views.TransitDialog
import com.zhy.view.flowlayout.FlowLayout
import app.util.FileCache
import androidx.core.os.HandlerCompat
import com.mm.weather.activity.BaseActivity2
import adapter.CpsGoodAdapter
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout
import app.binding.SearchBinding
import listener.SimpleTextWatcher
import listener.OnLoadMoreRequestedListener
import api.ModuleApi
import app.ads.DensityUtil
import app.ads.JsonUtil
import app.ads.KeyboardUtil
import app.ads.KeyboardVisibilityObserver
import app.ads.StatusBarUtil
import http.HttpClient2

class SearchActivity : BaseActivity2() {
    lateinit var binding: SearchBinding
    /**
     * Next page to request, starting at 1; only this class writes it, while SearchResultObserver
     * reads it to judge whether all results are loaded.
     */
    var page = 1
        private set
    /**
     * Query sent with each search request; performSearch sets it before triggering a refresh.
     */
    private var keyword: String? = ""
    private var loadingMore = false
    private val adapter =
        CpsGoodAdapter(ArrayList()).apply {
            // Tapping a product shows the shared transit dialog, creating it on first use, then
            // requests that product's link; DeepLinkObserver hides the dialog on success or error.
            setOnItemClickListener { _, _, position ->
                val url = data[position].detail_url
                val ext = data[position].ext
                if (dialog == null) {
                    dialog = TransitDialog(this@SearchActivity)
                }
                dialog!!.showDialog()
                HttpClient2.create(ModuleApi::class.java).getLink("/product/link", url, ext, "1,3")
                    .subscribeWith(DeepLinkObserver(this@SearchActivity))
            }
        }

    var dialog: TransitDialog? = null
    /**
     * Bound to the looper of the creating thread; stopRefreshing uses it to delay the repeated
     * refresh.
     */
    private var handler = Handler(Looper.myLooper()!!)

    val storage: FileCache by lazy { FileCache.getDefault(this) }

    //搜索历史
    val searchHistory: MutableList<String> by lazy {
        // Loaded once from storage under this class's canonical name and cast to a mutable list,
        // so saveKeyword and the delete button can edit it in place.
        JsonUtil.toList(
            storage.readString(
                SearchActivity::class.java.canonicalName
            ), String::class.java
        ) as MutableList<String>

    }

    /**
     * Clears old results and records the keyword. Then stopRefreshing makes the refresh layout
     * fire its listener, which loads page 1, so keyword must be assigned first. It also swaps the
     * history view for the result list and closes the keyboard.
     */
    fun performSearch() {
        adapter.clearData()
        var key = binding.etSearch.text.toString()
        // Blank input still searches, with an empty keyword that saveKeyword does not record.
        if (TextUtils.isEmpty(key)) {
            binding.etSearch.setText("")
            key = ""
        }
        saveKeyword(key)
        keyword = key
        stopRefreshing()
        binding.refreshLayout.visibility = View.VISIBLE
        binding.nestedScrollView.visibility = View.GONE
        KeyboardUtil.hide(binding.etSearch)
        binding.etSearch.clearFocus()
    }

    /**
     * Moves the trimmed keyword to the front of the history and removes earlier copies, so
     * searching a, b, then a again leaves [a, b]; blank keywords are ignored. The whole list is
     * then saved as JSON and the tag layout redrawn.
     */
    fun saveKeyword(keyword: String) {
        val keyword = keyword.trim()
        if (keyword.isEmpty()) {
            return
        }
        // 若搜索的关键词已在数据中，删除之前的关键词
        val iterator: MutableIterator<*> = searchHistory.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == keyword) {
                iterator.remove()
            }
        }
        searchHistory.add(0, keyword)
        storage.putString(
            SearchActivity::class.java.canonicalName,
            JsonUtil.toJson(searchHistory)
        )
        binding.flowHot.onChanged()
        binding.searchHistory.visibility = View.VISIBLE
    }

    // 若正在刷新则先结束，再重新触发刷新
    fun stopRefreshing() {
        // A running refresh is completed first and a new one is started 500 ms later, so the new
        // query still loads; otherwise the refresh starts at once.
        if (binding.refreshLayout != null) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.refreshComplete()

                handler.postDelayed(Runnable {
                    binding.refreshLayout.autoRefresh()
                }, 500L)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * The tag adapter wraps searchHistory itself, so calling flowHot.onChanged() after each edit
     * of that list is enough to redraw the tags.
     */
    fun setupViews() {
        //flowlayout
        val adapter: com.zhy.view.flowlayout.TagAdapter<String> = object :
            com.zhy.view.flowlayout.TagAdapter<String>(searchHistory) {
            override fun getView(parent: FlowLayout, i: Int, t: String): View {
                val view =
                    layoutInflater.inflate(R.layout.flowlayout_search, binding.flowHot, false) as
                            TextView
                view.text = t
                return view
            }
        }
        binding.flowHot.setAdapter(adapter)
        // Selecting a tag copies its keyword into the field and searches it, which also moves it
        // to the front of the history.
        binding.flowHot.setOnTagClickListener { view, position, parent ->
            binding.etSearch.setText(searchHistory[position])
            performSearch()
            true
        }
        binding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            ) {
                performSearch()
                return@setOnKeyListener true
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            // Emptying the field hides the clear button and returns from the result list to the
            // history view.
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.btnCancel.text = "搜索"
                    binding.btnClear.visibility = View.INVISIBLE
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                }
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
            }
        })
        binding.btnClear.setOnClickListener {
            binding.etSearch.setText("")
            binding.etSearch.requestFocus()
        }
        //清空搜索历史
        binding.deleteBtn.setOnClickListener {
            // Clears the shared list in place so the tag adapter sees the change, then saves the
            // empty list.
            searchHistory.clear()
            storage.putString(
                SearchActivity::class.java.canonicalName,
                JsonUtil.toJson(searchHistory)
            )
            binding.flowHot.onChanged()
            binding.searchHistory.visibility = View.INVISIBLE
        }
        val visibilityObserver = KeyboardVisibilityObserver(this)
        visibilityObserver.setListener(object : KeyboardVisibilityObserver.KeyboardListener {
            override fun onKeyboardOpened(keyboardHeight: Int) {
            }

            override fun onKeyboardClosed(keyboardHeight: Int) {
                binding.btnCancel.text = "搜索"
            }
        })

    }

    /**
     * Load-more and pull-to-refresh call the same listener, and refreshData resets page to 1
     * first. Load-more disables the refresh layout until SearchResultObserver re-enables it when
     * the request ends.
     */
    fun setupRefresh(load: OnLoadMoreRequestedListener) {
        loadingMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            binding.refreshLayout.isEnabled = false
            load.onLoadMoreRequested()
        }
        binding.refreshLayout.setOnRefreshListener(object : me.dkzwm.widget.srl.RefreshingListenerAdapter() {
            override fun onRefreshing() {
                refreshData(load)

            }
        })
        (binding.refreshLayout as MaterialSmoothRefreshLayout).materialStyle()
        binding.refreshLayout.setEnableOverScroll(false)
    }

    /**
     * The flag is true once all results are on screen. Page 1 replaces the list and later pages
     * append, and page only advances while more remain. With 45 results in total: page 1 gives 45
     * <= 20, false; page 2 gives 45 <= 40, false; page 3 gives 45 <= 60, true, which ends
     * load-more.
     */
    fun onSearchResult(mList: List<CpsGoodBean.ProductsDTO>, mHasMoreData: Boolean) {
        if (!mHasMoreData) {
            if (page == 1) {
                adapter.setList(mList)
            } else {
                adapter.addData(mList)
            }
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            if (page == 1) {
                adapter.setList(mList)
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(mList)
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        // An empty list after the update, such as a search with no hits, swaps in the empty view.
        if (adapter.data == null || adapter.data.isEmpty()) {
            showEmptyView()
        }

    }

    /**
     * 刷新数据
     */
    fun refreshData(load: OnLoadMoreRequestedListener?) {
        // Resets paging and turns off load-more before requesting page 1 through the load-more
        // listener; with a null listener only the reset happens.
        page = 1
        adapter.loadMoreModule.isEnableLoadMore = false

        if (load != null) {
            load.onLoadMoreRequested()
        }
    }

    fun showEmptyView() {
        // Acts only when the adapter uses empty views; the retry button restarts the refresh,
        // which reloads page 1 with the current keyword.
        if (adapter.isUseEmpty) {
            val emptyView: View = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
            val errorButton: View = emptyView.findViewById(R.id.btn)
            errorButton.setOnClickListener { v: View? ->
                stopRefreshing()
            }
            adapter.setEmptyView(emptyView)
        }
    }


    fun init() {
        // Pushes the top bar down by the status bar height.
        val statusBarHeight: Int = BarUtils.getStatusBarHeight(this)
        val params = binding.topView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.topView.layoutParams = params
        // Focus is requested once the field is laid out, and the keyboard is shown 200 ms later on
        // the main looper.
        binding.etSearch.post(Runnable {
            binding.etSearch.requestFocus()
            binding.etSearch.isFocusable = true
            binding.etSearch.isFocusableInTouchMode = true
        })
        HandlerCompat.postDelayed(
            Handler(Looper.getMainLooper()),
            { KeyboardUtil.show(binding.etSearch) },
            0,
            200
        )
        // A one-span staggered grid lays results out as a single column with 10 dp spacing.
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        val itemDecoration =
            StaggerGridItemDecoration(
                1, DensityUtil.dp( 10f)
            )
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        if (searchHistory.size > 0) {
            binding.searchHistory.visibility = View.VISIBLE
        }
        setupViews()
        // Each request asks for 20 items of the current page, and SearchResultObserver relies on
        // that size.
        setupRefresh(OnLoadMoreRequestedListener {
            HttpClient2.create(ModuleApi::class.java).search(
                "/product/search", page.toString(), "20",
                keyword
            ).subscribeWith(SearchResultObserver(this))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before init, which reads it throughout.
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.applyStatusBarStyle(this, 0, true, true)
        init()
    }

    fun onBack(view: View) {
        finish()
    }

    fun onCancel(view: View) {
        performSearch()
    }
}
