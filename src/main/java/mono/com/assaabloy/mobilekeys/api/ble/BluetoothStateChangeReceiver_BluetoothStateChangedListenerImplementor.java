/*
 * Lets managed code receive the Bluetooth state listener's two callbacks, each forwarding with no
 * arguments to a native method bound at class load. The static initializer registers the method
 * table under the managed nested implementor name. The constructor creates the matching managed
 * peer for each direct instance.
 */
package mono.com.assaabloy.mobilekeys.api.ble;

public class BluetoothStateChangeReceiver_BluetoothStateChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver.BluetoothStateChangedListener
{
	public static final String __md_methods;
	static {
		// Both entries use the signature ()V, meaning no arguments and a void return, and both
		// point at the same invoker type, whose nested name is written with a slash here.
		__md_methods = 
			"n_onBluetoothDisabled:()V:GetOnBluetoothDisabledHandler:Com.Assaabloy.Mobilekeys.Api.Ble.BluetoothStateChangeReceiver/IBluetoothStateChangedListenerInvoker, DroidLibMobileKey\n" +
			"n_onBluetoothEnabled:()V:GetOnBluetoothEnabledHandler:Com.Assaabloy.Mobilekeys.Api.Ble.BluetoothStateChangeReceiver/IBluetoothStateChangedListenerInvoker, DroidLibMobileKey\n" +
			"";
		// The managed name joins the outer and nested types with a plus sign and must match the
		// managed type exactly as written.
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Ble.BluetoothStateChangeReceiver+IBluetoothStateChangedListenerImplementor, DroidLibMobileKey", BluetoothStateChangeReceiver_BluetoothStateChangedListenerImplementor.class, __md_methods);
	}
	
	public BluetoothStateChangeReceiver_BluetoothStateChangedListenerImplementor ()
	{
		super ();
		if (getClass () == BluetoothStateChangeReceiver_BluetoothStateChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Ble.BluetoothStateChangeReceiver+IBluetoothStateChangedListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	

	public void onBluetoothDisabled ()
	{
		n_onBluetoothDisabled ();
	}

	private native void n_onBluetoothDisabled ();


	public void onBluetoothEnabled ()
	{
		n_onBluetoothEnabled ();
	}

	private native void n_onBluetoothEnabled ();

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
