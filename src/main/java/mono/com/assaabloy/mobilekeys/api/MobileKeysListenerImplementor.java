/*
 * Implements the mobile keys listener interface for managed code. onMobileKeysChanged passes its
 * int unchanged to a native method handled in the DroidLibMobileKey assembly. Registration in the
 * static initializer binds that method, and the constructor links each direct instance to its
 * managed peer.
 */
package mono.com.assaabloy.mobilekeys.api;

public class MobileKeysListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.MobileKeysListener
{
	public static final String __md_methods;
	static {
		// The fourth field names the managed invoker type and assembly that hold the handler
		// getter. The signature (I)V means one int argument and a void return.
		__md_methods = 
			"n_onMobileKeysChanged:(I)V:GetOnMobileKeysChanged_IHandler:Com.Assaabloy.Mobilekeys.Api.IMobileKeysListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.IMobileKeysListenerImplementor, DroidLibMobileKey", MobileKeysListenerImplementor.class, __md_methods);
	}
	
	public MobileKeysListenerImplementor ()
	{
		super ();
		if (getClass () == MobileKeysListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.IMobileKeysListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	

	public void onMobileKeysChanged (int p0)
	{
		n_onMobileKeysChanged (p0);
	}

	private native void n_onMobileKeysChanged (int p0);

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
