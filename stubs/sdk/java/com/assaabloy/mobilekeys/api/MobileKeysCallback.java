// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): the outcome of one SDK transaction (startup, endpoint setup, update, unregister).
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException exception);
}
