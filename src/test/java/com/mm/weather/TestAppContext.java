package com.mm.weather;

import app.ads.SharedDataStore;

/**
 * The Application that Robolectric uses in the tests (it picks "Test" + the manifest's class): each test
 * is a fresh install, so the storage singleton and the consent flag that a test before it set start anew.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SharedDataStore.instance = null;
        statisticsEnabled = false;
        super.onCreate();
    }
}
