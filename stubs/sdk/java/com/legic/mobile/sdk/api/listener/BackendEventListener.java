// Stand-in for the LEGIC mobile SDK (not served by any registry): listener for registration and synchronisation with the LEGIC backend.
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.SdkStatus;

public interface BackendEventListener {
    void backendRegistrationInitializedEvent(SdkStatus status);

    void backendRegistrationFinishedEvent(SdkStatus status);

    void backendUnregisteredEvent(SdkStatus status);

    void backendSynchronizeStartEvent();

    void backendSynchronizeDoneEvent(SdkStatus status);

    void backendNeonFileChangedEvent(NeonFile neonFile);

    void backendRequestAddNeonFileDoneEvent(SdkStatus status);

    void backendRequestRemoveNeonFileDoneEvent(SdkStatus status);
}
