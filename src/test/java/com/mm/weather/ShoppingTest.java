package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SearchActivity;
import com.mm.weather.bean.CpsGoodBean;
import com.mm.weather.fragment.ClassfyListFragment;
import com.mm.weather.fragment.CpsFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.util.AppConfig;
import app.util.FileCache;
import stubserver.StubServer;

/** The shopping tab, its category lists and the goods search. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
        base = AppConfig.tinyBaseUrl;
    }

    @Before
    public void freshInstall() {
        AppConfig.tinyBaseUrl = base;
        AppRun.freshInstall();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    private static SearchActivity openSearch() {
        MainActivity main = TabNav.openMain();
        TabNav.tapTab(main, "好物");
        CpsFragment cps = TabNav.fragment(main, CpsFragment.class);
        assertNotNull(cps);
        cps.mViewBinding.btnSearch.performClick();
        ActivityController<SearchActivity> search = AppRun.follow(SearchActivity.class, 5000);
        assertNotNull("SearchActivity started", search);
        return search.get();
    }

    @SuppressWarnings("unchecked")
    private static List<CpsGoodBean.ProductsDTO> goods(RecyclerView list) {
        return ((BaseQuickAdapter<CpsGoodBean.ProductsDTO, ?>) list.getAdapter()).getData();
    }

    @Test
    public void aSearchListsTheMatchedGoodsAndLoadsTheNextPage() {
        SearchActivity search = openSearch();
        search.binding.etSearch.setText("保暖");
        search.binding.btnCancel.performClick();
        RecyclerView list = search.binding.recyclerView;
        assertTrue(TabNav.waitFor(() -> goods(list).size() == 20, 15000));
        for (CpsGoodBean.ProductsDTO p : goods(list)) {
            assertTrue(p.title, p.title.contains("保") || p.title.contains("暖"));
        }
        assertEquals(2, search.getPage());

        // Scrolling to the end of the first page asks for the second: 23 goods match in all.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TabNav.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return goods(list).size() == 23;
        }, 15000));

        // The keyword is kept in the history, most recent first.
        assertEquals("保暖", search.getSearchHistory().get(0));
        assertTrue(FileCache.getDefault(search).readString(SearchActivity.class.getCanonicalName()).contains("保暖"));
    }

    @Test
    public void theCacheGivesBackWhatWasStoredAndCountsRewritesAndRemovals() throws Exception {
        File dir = new File(AppRun.app().getCacheDir(), "limited");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "old").toPath(), new byte[]{'x'});
        FileCache cache = FileCache.open(dir, 10, Integer.MAX_VALUE);
        // the file already there is counted once the cache has looked at its folder
        assertTrue(TabNav.waitFor(() -> cache.sizeLimiter.currentCount.get() == 1, 5000));
        assertNull(cache.readString("never"));

        cache.putString("k", "a\nb");
        assertEquals("a\nb", cache.readString("k"));
        cache.putString("k", "cd");
        assertEquals(2, cache.sizeLimiter.currentCount.get());
        assertEquals(3, cache.sizeLimiter.currentSize.get());
        cache.remove("k");
        assertEquals(1, cache.sizeLimiter.currentCount.get());
        assertEquals(1, cache.sizeLimiter.currentSize.get());

        // a value that fills the cache: the stored files make room, the key never stored takes none
        cache.putString("mid", "12");
        Thread fill = new Thread(() -> cache.putString("big", "0123456789"));
        fill.setDaemon(true);
        fill.start();
        fill.join(5000);
        assertFalse("eviction ends", fill.isAlive());
        assertEquals("0123456789", cache.readString("big"));
    }

    @Test
    public void tappingAGoodWithoutTheShoppingAppInstalledAsksToInstallIt() {
        SearchActivity search = openSearch();
        search.binding.etSearch.setText("茶");
        search.binding.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.binding.recyclerView;
        assertTrue(TabNav.waitFor(() -> !goods(list).isEmpty(), 15000));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertTrue("rows of their own height", list.getChildCount() > 1);
        first.itemView.performClick();
        assertTrue(TabNav.waitFor(() -> "请安装抖音".equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    @Test
    public void theShoppingTabShowsItsCategoriesAndTheFirstCategoryList() {
        MainActivity main = TabNav.openMain();
        TabNav.tapTab(main, "好物");
        CpsFragment cps = TabNav.fragment(main, CpsFragment.class);
        assertTrue(TabNav.waitFor(() -> cps.mViewBinding.tabLayout.getTabCount() == 9, 15000));
        TextView firstTab = cps.mViewBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.item_title);
        assertEquals("精选", firstTab.getText().toString());
        // The tabs scroll, so a title is drawn whole, not squeezed to nothing.
        assertTrue(firstTab.getWidth() >= firstTab.getPaint().measureText("精选"));
        ClassfyListFragment first = null;
        for (androidx.fragment.app.Fragment f : cps.getChildFragmentManager().getFragments()) {
            if (f.requireArguments().getInt("param") == 20000) {
                first = (ClassfyListFragment) f;
            }
        }
        assertNotNull(first);
        RecyclerView list = first.getView().findViewById(R.id.mRecyclerView);
        // 精选 lists every product, twenty a page.
        assertTrue(TabNav.waitFor(() -> list.getAdapter() != null && goods(list).size() == 20, 15000));

        // The day's code from the server is on the clipboard.
        android.content.ClipboardManager cm = (android.content.ClipboardManager) AppRun.app()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(TabNav.waitFor(() -> cm.hasPrimaryClip()
                && cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("KL"), 10000));
        assertTrue(cps.getHasCopied());
    }
}
