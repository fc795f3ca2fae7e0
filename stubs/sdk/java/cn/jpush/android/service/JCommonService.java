// Stand-in for the JPush (JIGUANG) push SDK (not served by any registry): the service the SDK runs in the app's process.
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
