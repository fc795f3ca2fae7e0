// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): the endpoint (set up with the backend's invitation code) and the keys issued to it, kept in memory; setIssuedKeys is where the issuing side registers the keys that setup and endpointUpdate then list.
package com.assaabloy.mobilekeys.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * No server is contacted: endpointSetup accepts any invitation code that is not blank, and
 * endpointUpdate copies the locally issued keys, whereas the Mobile Keys SDK checks the code with
 * its backend and fetches the keys from it.
 */
public final class MobileKeys {
    private final MobileKeysApi api;
    private final List<MobileKey> issuedKeys = new ArrayList<>();
    private final List<MobileKey> keys = new ArrayList<>();
    private String invitationCode;

    MobileKeys(MobileKeysApi api) {
        this.api = api;
    }

    public void applicationStartup(MobileKeysCallback callback) {
        finish(callback, api.isInitialized() ? null : notInitialized());
    }

    public synchronized void endpointSetup(MobileKeysCallback callback, String invitationCode, EndpointSetupConfiguration configuration) {
        MobileKeysException error = api.isInitialized() ? null : notInitialized();
        if (error == null && (invitationCode == null || invitationCode.trim().isEmpty())) {
            error = new MobileKeysException(MobileKeysApiErrorCode.INVALID_INVITATION_CODE, "No invitation code");
        }
        if (error == null) {
            this.invitationCode = invitationCode;
            keys.clear();
            keys.addAll(issuedKeys);
        }
        finish(callback, error);
    }

    public synchronized void endpointUpdate(MobileKeysCallback callback) {
        MobileKeysException error = checkSetUp();
        if (error == null) {
            keys.clear();
            keys.addAll(issuedKeys);
        }
        finish(callback, error);
    }

    public synchronized void unregisterEndpoint(MobileKeysCallback callback) {
        MobileKeysException error = checkSetUp();
        if (error == null) {
            invitationCode = null;
            keys.clear();
            // This also drops the issued keys, so a later setup lists none until setIssuedKeys is
            // called again.
            issuedKeys.clear();
        }
        finish(callback, error);
    }

    public synchronized boolean isEndpointSetupComplete() throws MobileKeysException {
        if (!api.isInitialized()) {
            throw notInitialized();
        }
        return invitationCode != null;
    }

    public synchronized List<MobileKey> listMobileKeys() throws MobileKeysException {
        if (!api.isInitialized()) {
            throw notInitialized();
        }
        return new ArrayList<>(keys);
    }

    public synchronized void setIssuedKeys(List<MobileKey> issued) {
        issuedKeys.clear();
        issuedKeys.addAll(issued);
    }

    synchronized boolean hasKeys() {
        return invitationCode != null && !keys.isEmpty();
    }

    private MobileKeysException checkSetUp() {
        if (!api.isInitialized()) {
            return notInitialized();
        }
        return invitationCode == null
                ? new MobileKeysException(MobileKeysApiErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up") : null;
    }

    private static MobileKeysException notInitialized() {
        return new MobileKeysException(MobileKeysApiErrorCode.SDK_NOT_INITIALIZED, "Mobile Keys API is not initialized");
    }

    private static void finish(MobileKeysCallback callback, MobileKeysException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.handleMobileKeysTransactionCompleted();
            } else {
                callback.handleMobileKeysTransactionFailed(error);
            }
        });
    }
}
