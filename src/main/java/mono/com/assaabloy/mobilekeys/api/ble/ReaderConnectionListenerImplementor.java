/*
 * Relays reader connection events from the mobile keys library to managed code. The three
 * callbacks, for a connection opening, failing and closing, hand the reader and the opening type,
 * status or result they receive straight to a private native method. Argument order and types must
 * therefore match the signatures in the method table. Registration in the static initializer binds
 * those methods, and the constructor links each directly created instance to its managed peer.
 */
package mono.com.assaabloy.mobilekeys.api.ble;

public class ReaderConnectionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
{
	public static final String __md_methods;
	static {
		// Signatures spell each class as L followed by its slash path and a semicolon. So
		// onReaderConnectionFailed takes a Reader, an OpeningType and an OpeningStatus in that
		// order and returns void. Any change to a Java parameter needs the same change here.
		__md_methods = 
			"n_onReaderConnectionClosed:(Lcom/assaabloy/mobilekeys/api/ble/Reader;Lcom/assaabloy/mobilekeys/api/ble/OpeningResult;)V:GetOnReaderConnectionClosed_Lcom_assaabloy_mobilekeys_api_ble_Reader_Lcom_assaabloy_mobilekeys_api_ble_OpeningResult_Handler:Com.Assaabloy.Mobilekeys.Api.Ble.IReaderConnectionListenerInvoker, DroidLibMobileKey\n" +
			"n_onReaderConnectionFailed:(Lcom/assaabloy/mobilekeys/api/ble/Reader;Lcom/assaabloy/mobilekeys/api/ble/OpeningType;Lcom/assaabloy/mobilekeys/api/ble/OpeningStatus;)V:GetOnReaderConnectionFailed_Lcom_assaabloy_mobilekeys_api_ble_Reader_Lcom_assaabloy_mobilekeys_api_ble_OpeningType_Lcom_assaabloy_mobilekeys_api_ble_OpeningStatus_Handler:Com.Assaabloy.Mobilekeys.Api.Ble.IReaderConnectionListenerInvoker, DroidLibMobileKey\n" +
			"n_onReaderConnectionOpened:(Lcom/assaabloy/mobilekeys/api/ble/Reader;Lcom/assaabloy/mobilekeys/api/ble/OpeningType;)V:GetOnReaderConnectionOpened_Lcom_assaabloy_mobilekeys_api_ble_Reader_Lcom_assaabloy_mobilekeys_api_ble_OpeningType_Handler:Com.Assaabloy.Mobilekeys.Api.Ble.IReaderConnectionListenerInvoker, DroidLibMobileKey\n" +
			"";
		mono.android.Runtime.register ("Com.Assaabloy.Mobilekeys.Api.Ble.IReaderConnectionListenerImplementor, DroidLibMobileKey", ReaderConnectionListenerImplementor.class, __md_methods);
	}
	
	public ReaderConnectionListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class is activated here. The empty signature string and
		// argument array fit the parameterless managed constructor.
		if (getClass () == ReaderConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Assaabloy.Mobilekeys.Api.Ble.IReaderConnectionListenerImplementor, DroidLibMobileKey", "", this, new java.lang.Object[] {  });
	}
	

	public void onReaderConnectionClosed (com.assaabloy.mobilekeys.api.ble.Reader p0, com.assaabloy.mobilekeys.api.ble.OpeningResult p1)
	{
		n_onReaderConnectionClosed (p0, p1);
	}

	private native void n_onReaderConnectionClosed (com.assaabloy.mobilekeys.api.ble.Reader p0, com.assaabloy.mobilekeys.api.ble.OpeningResult p1);


	/**
	 * Arguments pass in the order declared: reader, opening type, then opening status.
	 */
	public void onReaderConnectionFailed (com.assaabloy.mobilekeys.api.ble.Reader p0, com.assaabloy.mobilekeys.api.ble.OpeningType p1, com.assaabloy.mobilekeys.api.ble.OpeningStatus p2)
	{
		n_onReaderConnectionFailed (p0, p1, p2);
	}

	private native void n_onReaderConnectionFailed (com.assaabloy.mobilekeys.api.ble.Reader p0, com.assaabloy.mobilekeys.api.ble.OpeningType p1, com.assaabloy.mobilekeys.api.ble.OpeningStatus p2);


	public void onReaderConnectionOpened (com.assaabloy.mobilekeys.api.ble.Reader p0, com.assaabloy.mobilekeys.api.ble.OpeningType p1)
	{
		n_onReaderConnectionOpened (p0, p1);
	}

	private native void n_onReaderConnectionOpened (com.assaabloy.mobilekeys.api.ble.Reader p0, com.assaabloy.mobilekeys.api.ble.OpeningType p1);

	/**
	 * Holds objects handed over by managed code so they stay reachable while this listener does;
	 * the list is created on first use.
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
