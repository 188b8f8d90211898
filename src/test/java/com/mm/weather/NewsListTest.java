package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.fragment.NewFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.FragmentTabsAdapter;
import adapter.NewsAdapter;
import app.binding.FragmentHealthBinding;
import app.health.HealthFragment2;
import app.health.NewsListFragment;
import app.util.AppConfig;
import stubserver.StubServer;

/** The news lists of the health tab's channels, and the news tab on the content SDK. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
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

    private static FragmentHealthBinding healthTab(MainActivity main) {
        TabNav.tapTab(main, "养生");
        return TabNav.fragment(main, HealthFragment2.class).viewBinding;
    }

    private static NewsListFragment channel(FragmentHealthBinding b, int index) {
        return (NewsListFragment) ((FragmentTabsAdapter) b.vpYellowAd.getAdapter()).fragments.get(index);
    }

    /** Binds the row at position as the list would and returns its view. */
    private static View row(NewsAdapter adapter, RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aChannelLoadsAPageOfItsNewsAndOpensAnArticle() {
        MainActivity main = TabNav.openMain();
        FragmentHealthBinding b = healthTab(main);
        assertEquals(5, b.magicIndicator.getTabCount());
        b.magicIndicator.getTabAt(1).select();
        NewsListFragment news = channel(b, 1);
        assertTrue(AppRun.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 12, 15000));
        NewsAdapter adapter = news.getAdapter();
        RecyclerView list = news.rootView.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue("rows of their own height", list.getChildCount() > 1);
        // Position 0 is an article of channel 10002 (the second code); every third row is an ad slot.
        View article = row(adapter, list, 0);
        String url = adapter.items.get(0).getUrl();
        assertTrue(url, url.startsWith(base + "news/10002/"));
        assertEquals(adapter.items.get(0).getTitle(), ((TextView) article.findViewById(R.id.title)).getText().toString());
        article.findViewById(R.id.root).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }

    @Test
    public void aFailedLoadShowsTheRetryRowWhichLoadsAgain() {
        MainActivity main = TabNav.openMain();
        FragmentHealthBinding b = healthTab(main);
        AppConfig.tinyBaseUrl = "http://127.0.0.1:1/";
        b.magicIndicator.getTabAt(2).select();
        NewsListFragment news = channel(b, 2);
        assertTrue(AppRun.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 1, 15000));
        NewsAdapter adapter = news.getAdapter();
        RecyclerView list = news.rootView.findViewById(R.id.recyclerView);
        assertEquals(-1, adapter.getItemViewType(0));
        View retryRow = row(adapter, list, 0);
        assertEquals(View.VISIBLE, retryRow.findViewById(R.id.load_error_layout).getVisibility());

        AppConfig.tinyBaseUrl = base;
        retryRow.findViewById(R.id.try_bt).performClick();
        assertTrue(AppRun.waitFor(() -> adapter.getItemCount() == 12, 15000));
        assertTrue(adapter.items.get(0).getUrl().startsWith(base + "news/10003/"));
    }

    @Test
    public void theNewsTabShowsTheRetryViewWhenTheContentSdkHasNothing() {
        MainActivity main = TabNav.openMain();
        TabNav.tapTab(main, "资讯");
        NewFragment news = TabNav.fragment(main, NewFragment.class);
        assertNotNull(news);
        assertTrue(AppRun.waitFor(() -> news.rootView.findViewById(R.id.load_error_layout).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, news.rootView.findViewById(R.id.loading).getVisibility());
    }
}
