/*
 * Shows a one-column list of products for one category from a paged search endpoint, and opens a
 * product's deeplink in an external app when an item is tapped. initView builds a single request
 * closure, and setupLoadMore hands it to both the adapter's load-more callback and the
 * pull-to-refresh listener, then starts an automatic refresh. A refresh resets page to 1 and
 * disables load-more before requesting. Each response goes through updateProducts, which replaces
 * or appends the list and advances page. setFilters and the empty-view button both re-enter this
 * path through the refresh layout, and the request reads page, searchType and orderType only when
 * it is built.
 */
package com.mm.weather.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import api.ModuleApi

import com.mm.weather.AppContext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mm.aweather.R
import com.mm.weather.adapter.ClassfyListAdapter
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.bean.CpsLinkBean
import com.mm.weather.databinding.FragmentClassfyListBinding
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.GridItemDecoration
import com.mm.weather.views.TransitDialog

import listener.RequestLoadMoreListener

import mvp.BasePresenter
import mvp.BaseView

import http.HttpClient2
import me.dkzwm.widget.srl.RefreshingListenerAdapter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import app.ads.DensityUtil
import app.util.ToastUtil


class ClassfyListFragment : BaseFragment<BasePresenter<Any, Any>, BaseView>() {
    private lateinit var binding: FragmentClassfyListBinding
    /**
     * Next page to request, starting at 1. It is advanced only after a response that reports more
     * results and is reset to 1 by onRefresh.
     */
    var page = 1
        private set
    /**
     * Sent with every search request. It can be changed from outside only through setFilters,
     * which also triggers a refresh.
     */
    var searchType = "0"
        private set
    var orderType = "0"
        private set
    private var hasLoadMore = false
    private var transitDialog: TransitDialog? = null
    private val adapter: ClassfyListAdapter

    private var handler: Handler
    private var sortMode: Int = 1
    /**
     * updateProducts compares this with page to choose between replacing and appending. onRefresh
     * sets it to 1, so the first page after a refresh replaces the list.
     */
    private var lastSortMode: Int = 1
    /**
     * Holds the subscription of the most recent search request, so onDestroyView can dispose it
     * and a late response is not delivered after the view is gone.
     */
    private var searchDisposable: Disposable? = null
    companion object Factory {
        /**
         * typeId is stored under "param", and initView reads it back as the category id for every
         * search request.
         */
        fun newInstance(typeId: Int, levelType: Int): ClassfyListFragment {
            val fragment = ClassfyListFragment()
            val args = Bundle().apply {
                putInt("param", typeId)
            }
            fragment.arguments = args
            return fragment
        }
    }
    init {
        adapter = ClassfyListAdapter(ArrayList()).apply {
            // Each tap shows the transit dialog and requests a link for the tapped product's
            // detail_url and ext. The dialog is created once, and only while an activity is
            // attached.
            setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val url = (data[position] as CpsGoodBean.ProductsDTO).detail_url
                val ext = (data[position] as CpsGoodBean.ProductsDTO).ext
                if (activity != null && transitDialog == null) {
                    transitDialog = TransitDialog(activity)
                }
                transitDialog?.showDialog()
                HttpClient2.create(ModuleApi::class.java)
                    .getProductLink("/product/link", url, ext, "1,3").subscribeWith(object :
                        Observer<CpsLinkBean<CpsLinkBean.Data>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(cpsBean: CpsLinkBean<CpsLinkBean.Data>) {
                            transitDialog?.hideDialog()
                            val link = cpsBean.data.dy_deeplink
                            // Only deeplinks with this scheme are launched. Any other link just
                            // closes the dialog with no message.
                            if (link.startsWith("snssdk1128")) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data = Uri.parse(link)
                                // 验证前请确保有可以执行这个intent的activity
                                if (activity?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    activity?.startActivity(intent)
                                } else {
                                    ToastUtil.show("请安装抖音")
                                }
                            }

                        }

                        // On failure the dialog is hidden and a retry message is shown. Nothing
                        // else is changed.
                        override fun onError(e: Throwable) {
                            transitDialog?.hideDialog()
                            ToastUtil.show("获取链接失败，请重试")
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }
        // The `!!` throws unless the fragment is constructed on a thread that has a Looper.
        // Delayed refreshes from triggerRefresh run on that thread.
        handler = Handler(Looper.myLooper()!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getLayoutResource returns binding.root, so binding has to be inflated before anything
        // calls it.
        binding = FragmentClassfyListBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.recyclerView.layoutManager =
            GridLayoutManager(activity, 1)
        // Adds 3 dp of spacing between items in the single-column grid.
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                DensityUtil.dp2px(3F),
                GridItemDecoration.SpaceMode.Between
            )
        )
        // 设置适配器
        binding.recyclerView.adapter = adapter
        // Serves both the first page and load-more. The page number, filters and category id are
        // read each time the closure runs, with a fixed page size of 20.
        val requestMore = RequestLoadMoreListener {
            HttpClient2.create(ModuleApi::class.java)
                .searchProducts("/product/search", page.toString(), "20", requireArguments().getInt("param").toString(), searchType, orderType).subscribeWith(object :
                    Observer<CpsGoodBean<CpsGoodBean.Data>> {
                    override fun onSubscribe(d: Disposable) {
                        searchDisposable = d
                    }

                    override fun onNext(cpsBean: CpsGoodBean<CpsGoodBean.Data>) {
                        val mList = cpsBean.data.products
                        val totalCount = cpsBean.data.total
                        // For total 45: page 1 gives 45 <= 20, which is false, so more remain;
                        // page 2 gives 45 <= 40, also false; page 3 gives 45 <= 60, which is true,
                        // so loading ends.
                        updateProducts(mList, totalCount <= page * 20) // 使用统一方法更新数据

                    }

                    // Finishes the refresh animation and re-enables pull-to-refresh, which
                    // load-more had disabled, then offers the empty view.
                    override fun onError(e: Throwable) {
                        binding.refreshLayout?.run {
                            binding.refreshLayout?.refreshComplete()
                            binding.refreshLayout?.setEnabled(true)
                        }
                        showEmptyView()
                    }

                    // Runs after a successful response, with the same refresh cleanup as the error
                    // path.
                    override fun onComplete() {
                        binding.refreshLayout?.run {
                            binding.refreshLayout?.refreshComplete()
                            binding.refreshLayout?.setEnabled(true)
                        }
                    }
                })
        }
        setupLoadMore(requestMore)
    }

    /**
     * When more pages remain, the list is replaced if page equals lastSortMode (1 after a refresh)
     * and appended otherwise, and page is advanced. On the last page, page 1 replaces the list and
     * later pages append, and load-more is ended without advancing page.
     */
    fun updateProducts(mList: List<CpsGoodBean.ProductsDTO>, noMore: Boolean) {
        if (!noMore) {
            if (page == lastSortMode) {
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
        // Covers both an empty first page and an empty result at the end of paging.
        if (adapter.data.isNullOrEmpty()) {
            showEmptyView()
        }
    }

    /**
     * Returns the application context rather than the host activity. showEmptyView inflates its
     * layout with this context.
     */
    override fun getContext(): Context {
        return AppContext.getContext()
    }

    override fun getLayoutResource(): View {
        return binding.root
    }

    override fun initPresenter() {
    }

    @SuppressLint("CheckResult")
    fun onRefresh(requestLoadMoreListener: RequestLoadMoreListener?) {
        // sortMode alternates between 1 and 2. Every refresh loads from page 1, so page=1 and
        // lastSortMode=1.
        page = 1
        lastSortMode = page

        if (sortMode == 1) {
            sortMode = 2
        } else if (sortMode == 2) {
            sortMode = 1
        }

        adapter.loadMoreModule.isEnableLoadMore = false
        requestLoadMoreListener?.onRequestLoadMore()
    }

    /**
     * autoRefresh leads to onRefresh, so the new filters apply from page 1. binding must already
     * be inflated when this is called.
     */
    fun setFilters(searchType: String, orderType: String) {
        this.searchType = searchType
        this.orderType = orderType
        binding.refreshLayout.autoRefresh()  // 触发刷新
    }

    fun showEmptyView() {
        // Acts only when the adapter uses an empty view, and inflates a fresh layout on every
        // call. Its button starts a new refresh through triggerRefresh.
        if (adapter.isUseEmpty) {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
            emptyView.findViewById<View>(R.id.btn).setOnClickListener {
                triggerRefresh()
            }
            adapter.setEmptyView(emptyView)
        }
    }

    fun setupLoadMore(
        requestLoadMoreListener: RequestLoadMoreListener
    ) {
        hasLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Pull-to-refresh stays disabled while a page is loading. onNext does not re-enable
            // it, but onComplete and onError both do.
            binding.refreshLayout.setEnabled(false)
            requestLoadMoreListener.onRequestLoadMore()
        }
        binding.refreshLayout.setOnRefreshListener(
            object : RefreshingListenerAdapter() {
                override fun onRefreshing() {
                    onRefresh(requestLoadMoreListener)
                }
            }
        )
        binding.refreshLayout.materialStyle()
        binding.refreshLayout.setEnableOverScroll(false)
        // Starts the first load as soon as load-more and refresh are wired.
        binding.refreshLayout.autoRefresh()
    }

    // 添加刷新操作的方法
    fun triggerRefresh() {
        binding.refreshLayout?.run {
            // If isRefreshing reports true, refreshComplete() runs first, and the new autoRefresh() is delayed 500 ms on the
            // handler.
            if (binding.refreshLayout?.isRefreshing == true) {
                binding.refreshLayout?.refreshComplete()
                // 延迟500毫秒后重新触发刷新
                handler.postDelayed({
                    binding.refreshLayout.autoRefresh()
                }, 500)
            } else {
                binding.refreshLayout?.autoRefresh()
            }
        }
    }
}
