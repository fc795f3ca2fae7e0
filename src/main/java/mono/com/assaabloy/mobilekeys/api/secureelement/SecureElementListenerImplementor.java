/*
 * Bridges the secure element listener to a managed Mono implementation: one native callback is
 * registered at class load, construction activates the managed peer, and each change notification
 * is forwarded to native code with no arguments.
 */
package mono.com.assaabloy.mobilekeys.api.secureelement;

public class SecureElementListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.secureelement.SecureElementListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// A single entry with signature ()V, followed by the empty string that ends the
		// concatenation.
		__md_methods = 
			"n_onSecureElementChange:()V:GetOnSecureElementChangeHandler:Com.Assaabloy.Mobilekeys.Api.Secureelement.ISecureElementListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Secureelement.ISecureElementListenerImplementor, DroidLibMobileKey", SecureElementListenerImplementor.class, __md_methods);
	}
	
	
	public SecureElementListenerImplementor ()
	{
		super ();
		if (getClass () == SecureElementListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Secureelement.ISecureElementListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onSecureElementChange ()
	{
		n_onSecureElementChange ();
	}
	
	private native void n_onSecureElementChange ();
	
	private java.util.ArrayList refList;
	/**
	 * The list is allocated on the first add and keeps every added object, duplicates included,
	 * strongly reachable until it is cleared.
	 */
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
