/*
 * Connects the network connection listener to a managed Mono implementation. The class registers
 * three native callbacks when loaded, activates its managed peer on construction, and forwards
 * every session callback to the native side unchanged. Each callback carries a String argument,
 * and session info also carries a ReaderConnectionInfoType. refList keeps added objects reachable
 * from this instance until it is cleared.
 */
package mono.com.assaabloy.mobilekeys.api.network;

public class NetworkConnectionListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.network.NetworkConnectionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Every entry here takes a String first, written as Ljava/lang/String; in the JNI
		// signature, and each handler name repeats the parameter types with underscores in place
		// of slashes.
		__md_methods = 
			"n_onNetworkSessionClosed:(Ljava/lang/String;)V:GetOnNetworkSessionClosed_Ljava_lang_String_Handler:Com.Assaabloy.Mobilekeys.Api.Network.INetworkConnectionListenerInvoker, DroidLibMobileKey\n" +
			"n_onNetworkSessionInfo:(Ljava/lang/String;Lcom/assaabloy/mobilekeys/api/ReaderConnectionInfoType;)V:GetOnNetworkSessionInfo_Ljava_lang_String_Lcom_assaabloy_mobilekeys_api_ReaderConnectionInfoType_Handler:Com.Assaabloy.Mobilekeys.Api.Network.INetworkConnectionListenerInvoker, DroidLibMobileKey\n" +
			"n_onNetworkSessionOpened:(Ljava/lang/String;)V:GetOnNetworkSessionOpened_Ljava_lang_String_Handler:Com.Assaabloy.Mobilekeys.Api.Network.INetworkConnectionListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Network.INetworkConnectionListenerImplementor, DroidLibMobileKey", NetworkConnectionListenerImplementor.class, __md_methods);
	}
	
	
	public NetworkConnectionListenerImplementor ()
	{
		super ();
		// The exact-class check keeps activation to direct instances; a subclass instance skips it
		// here.
		if (getClass () == NetworkConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Network.INetworkConnectionListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onNetworkSessionClosed (java.lang.String p0)
	{
		n_onNetworkSessionClosed (p0);
	}
	
	private native void n_onNetworkSessionClosed (java.lang.String p0);
	
	
	public void onNetworkSessionInfo (java.lang.String p0, com.assaabloy.mobilekeys.api.ReaderConnectionInfoType p1)
	{
		n_onNetworkSessionInfo (p0, p1);
	}
	
	private native void n_onNetworkSessionInfo (java.lang.String p0, com.assaabloy.mobilekeys.api.ReaderConnectionInfoType p1);
	
	
	public void onNetworkSessionOpened (java.lang.String p0)
	{
		n_onNetworkSessionOpened (p0);
	}
	
	private native void n_onNetworkSessionOpened (java.lang.String p0);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Clearing empties the list but keeps it, so later adds reuse the same list; if nothing was
	 * ever added there is no list and the call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
