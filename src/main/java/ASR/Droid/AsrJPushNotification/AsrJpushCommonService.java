/*
 * Subclasses the JPush common service without overriding any method, so its behavior is the base
 * service's. Its static initializer registers it with the Mono runtime, its constructor links each
 * direct instance to a managed peer, and refList holds references added from managed code.
 */
package ASR.Droid.AsrJPushNotification;

public class AsrJpushCommonService
	extends cn.jpush.android.service.JCommonService
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty because no methods are overridden, so there is nothing native to bind.
		__md_methods = "";
		mono.android.Runtime.register ("ASR.Droid.AsrJPushNotification.AsrJpushCommonService, ASR.Droid", AsrJpushCommonService.class, __md_methods);
	}
	
	public AsrJpushCommonService ()
	{
		super ();
		if (getClass () == AsrJpushCommonService.class)
			mono.android.TypeManager.Activate ("ASR.Droid.AsrJPushNotification.AsrJpushCommonService, ASR.Droid", "", this, new java.lang.Object[] {  });
	}
	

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
