// Stand-in for the JPush wake-up shell activity cn.jpush.android.service.DActivity. Started only
// to bring the app's process up, it shows nothing and finishes at once, on create and on every
// new intent.
package cn.jpush.android.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
