/*
 * Bridges the HCE connection listener to a managed Mono implementation: the static block registers
 * three native callbacks under the managed type name, the constructor activates the managed peer,
 * and each listener method passes its arguments straight to the matching native method. refList
 * holds Java objects for the managed side until it is cleared.
 */
package mono.com.assaabloy.mobilekeys.api.hce;

public class HceConnectionListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.hce.HceConnectionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Signatures differ per entry: (I)V takes one int, the info entry takes a
		// ReaderConnectionInfoType, and ()V takes nothing; all three return void.
		__md_methods = 
			"n_onHceSessionClosed:(I)V:GetOnHceSessionClosed_IHandler:Com.Assaabloy.Mobilekeys.Api.Hce.IHceConnectionListenerInvoker, DroidLibMobileKey\n" +
			"n_onHceSessionInfo:(Lcom/assaabloy/mobilekeys/api/ReaderConnectionInfoType;)V:GetOnHceSessionInfo_Lcom_assaabloy_mobilekeys_api_ReaderConnectionInfoType_Handler:Com.Assaabloy.Mobilekeys.Api.Hce.IHceConnectionListenerInvoker, DroidLibMobileKey\n" +
			"n_onHceSessionOpened:()V:GetOnHceSessionOpenedHandler:Com.Assaabloy.Mobilekeys.Api.Hce.IHceConnectionListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Hce.IHceConnectionListenerImplementor, DroidLibMobileKey", HceConnectionListenerImplementor.class, __md_methods);
	}
	
	
	public HceConnectionListenerImplementor ()
	{
		super ();
		// Only an exact instance activates its managed peer here, through the parameterless
		// constructor, since the signature string and the argument array are both empty.
		if (getClass () == HceConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Hce.IHceConnectionListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onHceSessionClosed (int p0)
	{
		n_onHceSessionClosed (p0);
	}
	
	private native void n_onHceSessionClosed (int p0);
	
	
	public void onHceSessionInfo (com.assaabloy.mobilekeys.api.ReaderConnectionInfoType p0)
	{
		n_onHceSessionInfo (p0);
	}
	
	private native void n_onHceSessionInfo (com.assaabloy.mobilekeys.api.ReaderConnectionInfoType p0);
	
	
	public void onHceSessionOpened ()
	{
		n_onHceSessionOpened ();
	}
	
	private native void n_onHceSessionOpened ();
	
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
