// Stand-in for the LEGIC mobile SDK (not served by any registry): state of a radio interface.
package com.legic.mobile.sdk.api.types;

public enum RfInterfaceState {

}
