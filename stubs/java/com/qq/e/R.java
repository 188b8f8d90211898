// Stand-in for the R class of the Tencent GDT ad SDK (com.qq.e.R). As a library R does inside an
// app, its ids point at the app's own resources; only string.app_name is used.
package com.qq.e;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.mm.aweather.R.string.app_name;

        private string() {
        }
    }
}
