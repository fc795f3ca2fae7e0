/*
 * Delivers reader visibility events to managed code. Each public callback, for a reader appearing,
 * disappearing or being updated, forwards its single Reader argument to a private native method.
 * The static initializer registers the method table before those native methods can be called. The
 * constructor links each direct instance to its managed peer.
 */
package mono.com.assaabloy.mobilekeys.api.ble;

public class ReaderVisibilityListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.ble.ReaderVisibilityListener
{
	public static final String __md_methods;
	static {
		// All three entries share the signature (Lcom/assaabloy/mobilekeys/api/ble/Reader;)V and
		// the same invoker type in DroidLibMobileKey; they differ only in method and handler
		// names.
		__md_methods = 
			"n_onReaderAppeared:(Lcom/assaabloy/mobilekeys/api/ble/Reader;)V:GetOnReaderAppeared_Lcom_assaabloy_mobilekeys_api_ble_Reader_Handler:Com.Assaabloy.Mobilekeys.Api.Ble.IReaderVisibilityListenerInvoker, DroidLibMobileKey\n" +
			"n_onReaderDisappeared:(Lcom/assaabloy/mobilekeys/api/ble/Reader;)V:GetOnReaderDisappeared_Lcom_assaabloy_mobilekeys_api_ble_Reader_Handler:Com.Assaabloy.Mobilekeys.Api.Ble.IReaderVisibilityListenerInvoker, DroidLibMobileKey\n" +
			"n_onReaderUpdated:(Lcom/assaabloy/mobilekeys/api/ble/Reader;)V:GetOnReaderUpdated_Lcom_assaabloy_mobilekeys_api_ble_Reader_Handler:Com.Assaabloy.Mobilekeys.Api.Ble.IReaderVisibilityListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Ble.IReaderVisibilityListenerImplementor, DroidLibMobileKey", ReaderVisibilityListenerImplementor.class, __md_methods);
	}
	
	public ReaderVisibilityListenerImplementor ()
	{
		super ();
		if (getClass () == ReaderVisibilityListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Ble.IReaderVisibilityListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	

	public void onReaderAppeared (com.assaabloy.mobilekeys.api.ble.Reader p0)
	{
		n_onReaderAppeared (p0);
	}

	private native void n_onReaderAppeared (com.assaabloy.mobilekeys.api.ble.Reader p0);


	public void onReaderDisappeared (com.assaabloy.mobilekeys.api.ble.Reader p0)
	{
		n_onReaderDisappeared (p0);
	}

	private native void n_onReaderDisappeared (com.assaabloy.mobilekeys.api.ble.Reader p0);


	/**
	 * Forwards the reader without checking it, so whatever the library passes, null included,
	 * reaches the managed handler as is.
	 */
	public void onReaderUpdated (com.assaabloy.mobilekeys.api.ble.Reader p0)
	{
		n_onReaderUpdated (p0);
	}

	private native void n_onReaderUpdated (com.assaabloy.mobilekeys.api.ble.Reader p0);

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
