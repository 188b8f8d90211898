// Stand-in for the JPush common service base cn.jpush.android.service.JCommonService, which the
// app subclasses and declares in its manifest. There is no push connection here, so the service
// offers no binding and has nothing to run.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
