package com.mm.weather;

import app.ads.SharedDataStore;

/**
 * The Application that Robolectric uses in the tests (it picks "Test" + the manifest's class): each test
 * is a fresh install, so the storage singleton that a test before it filled starts anew.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SharedDataStore.instance = null;
        super.onCreate();
    }
}
