// Stand-in for the JPush (JIGUANG) push SDK (not served by any registry): a notification pushed to the device.
package cn.jpush.android.api;

public class NotificationMessage {
}
