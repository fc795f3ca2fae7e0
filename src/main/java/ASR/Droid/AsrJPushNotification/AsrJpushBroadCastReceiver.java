/*
 * Bridges JPush receiver callbacks into managed code: each overridden callback passes its
 * arguments unchanged to a private native method implemented in the managed ASR.Droid assembly.
 * The static initializer registers the class and its method table with the Mono runtime before any
 * instance exists. The constructor then ties each new Java object to a managed peer, and refList
 * keeps objects added from the managed side reachable from this Java object.
 */
package ASR.Droid.AsrJPushNotification;

public class AsrJpushBroadCastReceiver
	extends cn.jpush.android.service.JPushMessageReceiver
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Method table read by the runtime, one entry per line with fields split by colons. For
	 * example, the second entry gives n_onConnected, then its JNI signature
	 * (Landroid/content/Context;Z)V, which takes a Context and a boolean and returns void, then
	 * the managed handler getter. The trailing empty string only closes the last line.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onRegister:(Landroid/content/Context;Ljava/lang/String;)V:GetOnRegister_Landroid_content_Context_Ljava_lang_String_Handler\n" +
			"n_onConnected:(Landroid/content/Context;Z)V:GetOnConnected_Landroid_content_Context_ZHandler\n" +
			"n_onTagOperatorResult:(Landroid/content/Context;Lcn/jpush/android/api/JPushMessage;)V:GetOnTagOperatorResult_Landroid_content_Context_Lcn_jpush_android_api_JPushMessage_Handler\n" +
			"n_onAliasOperatorResult:(Landroid/content/Context;Lcn/jpush/android/api/JPushMessage;)V:GetOnAliasOperatorResult_Landroid_content_Context_Lcn_jpush_android_api_JPushMessage_Handler\n" +
			"n_onNotifyMessageOpened:(Landroid/content/Context;Lcn/jpush/android/api/NotificationMessage;)V:GetOnNotifyMessageOpened_Landroid_content_Context_Lcn_jpush_android_api_NotificationMessage_Handler\n" +
			"n_onNotifyMessageArrived:(Landroid/content/Context;Lcn/jpush/android/api/NotificationMessage;)V:GetOnNotifyMessageArrived_Landroid_content_Context_Lcn_jpush_android_api_NotificationMessage_Handler\n" +
			"";
		// The managed type name must match the class in the ASR.Droid assembly as written, since
		// that is what the n_ methods are bound against.
		mono.android.Runtime.register ("ASR.Droid.AsrJPushNotification.AsrJpushBroadCastReceiver, ASR.Droid", AsrJpushBroadCastReceiver.class, __md_methods);
	}
	
	public AsrJpushBroadCastReceiver ()
	{
		super ();
		// Activation runs only for an instance of exactly this class. The empty string is the
		// managed constructor signature and the empty array its arguments, matching this
		// parameterless constructor.
		if (getClass () == AsrJpushBroadCastReceiver.class)
			mono.android.TypeManager.Activate ("ASR.Droid.AsrJPushNotification.AsrJpushBroadCastReceiver, ASR.Droid", "", this, new java.lang.Object[] {  });
	}
	

	/**
	 * Like every callback below, this only forwards to its native counterpart, so any work or
	 * exception comes from the managed handler.
	 */
	public void onRegister (android.content.Context p0, java.lang.String p1)
	{
		n_onRegister (p0, p1);
	}

	private native void n_onRegister (android.content.Context p0, java.lang.String p1);


	public void onConnected (android.content.Context p0, boolean p1)
	{
		n_onConnected (p0, p1);
	}

	private native void n_onConnected (android.content.Context p0, boolean p1);


	public void onTagOperatorResult (android.content.Context p0, cn.jpush.android.api.JPushMessage p1)
	{
		n_onTagOperatorResult (p0, p1);
	}

	private native void n_onTagOperatorResult (android.content.Context p0, cn.jpush.android.api.JPushMessage p1);


	public void onAliasOperatorResult (android.content.Context p0, cn.jpush.android.api.JPushMessage p1)
	{
		n_onAliasOperatorResult (p0, p1);
	}

	private native void n_onAliasOperatorResult (android.content.Context p0, cn.jpush.android.api.JPushMessage p1);


	public void onNotifyMessageOpened (android.content.Context p0, cn.jpush.android.api.NotificationMessage p1)
	{
		n_onNotifyMessageOpened (p0, p1);
	}

	private native void n_onNotifyMessageOpened (android.content.Context p0, cn.jpush.android.api.NotificationMessage p1);


	public void onNotifyMessageArrived (android.content.Context p0, cn.jpush.android.api.NotificationMessage p1)
	{
		n_onNotifyMessageArrived (p0, p1);
	}

	private native void n_onNotifyMessageArrived (android.content.Context p0, cn.jpush.android.api.NotificationMessage p1);

	/**
	 * Created on the first add, which is why monodroidClearReferences checks for null; entries
	 * stay strongly reachable until cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
