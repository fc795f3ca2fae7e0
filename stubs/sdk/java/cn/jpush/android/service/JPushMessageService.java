// Stand-in for the JPush (JIGUANG) push SDK (not served by any registry): the service that hands push messages to the app.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
