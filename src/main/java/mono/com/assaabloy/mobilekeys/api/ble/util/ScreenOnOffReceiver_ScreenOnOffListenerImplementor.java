/*
 * Bridges the screen on/off listener interface to a managed Mono implementation: loading the class
 * registers its two native callbacks, construction activates the managed peer, and each interface
 * call is forwarded unchanged to its native counterpart.
 */
package mono.com.assaabloy.mobilekeys.api.ble.util;

public class ScreenOnOffReceiver_ScreenOnOffListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.ble.util.ScreenOnOffReceiver.ScreenOnOffListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry reads native method name, JNI signature (here ()V, no arguments
		// and no result), handler getter, and managed invoker type with its assembly; the trailing
		// empty string adds nothing.
		__md_methods = 
			"n_onScreenOff:()V:GetOnScreenOffHandler:Com.Assaabloy.Mobilekeys.Api.Ble.Util.ScreenOnOffReceiver/IScreenOnOffListenerInvoker, DroidLibMobileKey\n" +
			"n_onScreenOn:()V:GetOnScreenOnHandler:Com.Assaabloy.Mobilekeys.Api.Ble.Util.ScreenOnOffReceiver/IScreenOnOffListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Ble.Util.ScreenOnOffReceiver+IScreenOnOffListenerImplementor, DroidLibMobileKey", ScreenOnOffReceiver_ScreenOnOffListenerImplementor.class, __md_methods);
	}
	
	
	public ScreenOnOffReceiver_ScreenOnOffListenerImplementor ()
	{
		super ();
		// Activation runs only for an exact instance of this class, so a subclass instance does
		// not trigger it from here.
		if (getClass () == ScreenOnOffReceiver_ScreenOnOffListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Ble.Util.ScreenOnOffReceiver+IScreenOnOffListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onScreenOff ()
	{
		n_onScreenOff ();
	}
	
	private native void n_onScreenOff ();
	
	
	public void onScreenOn ()
	{
		n_onScreenOn ();
	}
	
	private native void n_onScreenOn ();
	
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
