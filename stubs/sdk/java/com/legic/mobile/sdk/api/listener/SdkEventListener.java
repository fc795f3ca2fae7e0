// Stand-in for the LEGIC mobile SDK (not served by any registry): listener for radio interfaces being switched.
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.RfInterfaceState;

public interface SdkEventListener {
    void rfInterfaceActivatedEvent(long identifier, AddressingMode addressingMode, RfInterface rfInterface);

    void rfInterfaceDeactivatedEvent(long identifier, AddressingMode addressingMode, RfInterface rfInterface);

    void rfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState);
}
