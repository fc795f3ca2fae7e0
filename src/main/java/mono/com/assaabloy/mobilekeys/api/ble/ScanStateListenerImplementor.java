/*
 * Passes scan state changes from the mobile keys library to managed code. onScanningStarted and
 * onScanningStopped take no arguments, and each calls a native method registered in the static
 * initializer. The constructor links each direct instance to its managed peer, and refList keeps
 * objects added by managed code reachable.
 */
package mono.com.assaabloy.mobilekeys.api.ble;

public class ScanStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.ble.ScanStateListener
{
	public static final String __md_methods;
	static {
		// Two entries, both with the signature ()V: no arguments and no result.
		__md_methods = 
			"n_onScanningStarted:()V:GetOnScanningStartedHandler:Com.Assaabloy.Mobilekeys.Api.Ble.IScanStateListenerInvoker, DroidLibMobileKey\n" +
			"n_onScanningStopped:()V:GetOnScanningStoppedHandler:Com.Assaabloy.Mobilekeys.Api.Ble.IScanStateListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Ble.IScanStateListenerImplementor, DroidLibMobileKey", ScanStateListenerImplementor.class, __md_methods);
	}
	
	public ScanStateListenerImplementor ()
	{
		super ();
		if (getClass () == ScanStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Ble.IScanStateListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	

	public void onScanningStarted ()
	{
		n_onScanningStarted ();
	}

	private native void n_onScanningStarted ();


	public void onScanningStopped ()
	{
		n_onScanningStopped ();
	}

	private native void n_onScanningStopped ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Leaves the list object in place, so later adds reuse it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
