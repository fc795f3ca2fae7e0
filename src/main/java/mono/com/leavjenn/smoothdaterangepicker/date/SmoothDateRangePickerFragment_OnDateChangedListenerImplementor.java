/*
 * Bridges the date range picker's date change listener to a managed Mono implementation in a
 * separate assembly: its one native callback is registered at class load, construction activates
 * the managed peer, and onDateChanged forwards to native code with no arguments.
 */
package mono.com.leavjenn.smoothdaterangepicker.date;

public class SmoothDateRangePickerFragment_OnDateChangedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment.OnDateChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDateChanged:()V:GetOnDateChangedHandler:Com.Leavjenn.Smoothdaterangepicker.Date.SmoothDateRangePickerFragment/IOnDateChangedListenerInvoker, SmoothDateRangePickerAndroid\n" +
			"";
		// The registered type name joins the nested managed type with +, while the invoker entry
		// above joins it with /.
		mono.android.Runtime.register ("Com.Leavjenn.Smoothdaterangepicker.Date.SmoothDateRangePickerFragment+IOnDateChangedListenerImplementor, SmoothDateRangePickerAndroid", SmoothDateRangePickerFragment_OnDateChangedListenerImplementor.class, __md_methods);
	}
	
	
	public SmoothDateRangePickerFragment_OnDateChangedListenerImplementor ()
	{
		super ();
		if (getClass () == SmoothDateRangePickerFragment_OnDateChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Leavjenn.Smoothdaterangepicker.Date.SmoothDateRangePickerFragment+IOnDateChangedListenerImplementor, SmoothDateRangePickerAndroid", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onDateChanged ()
	{
		n_onDateChanged ();
	}
	
	private native void n_onDateChanged ();
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// Clearing before any add finds a null list and does nothing.
		if (refList != null)
			refList.clear ();
	}
}
