package app.health;

import adapter.NewsAdapter;

/**
 * 空实现的列表监听。
 */
public final class NoOpListener implements NewsAdapter.AdapterListener {
}
