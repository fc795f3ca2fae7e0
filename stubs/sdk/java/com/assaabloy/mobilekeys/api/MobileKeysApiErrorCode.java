// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): error codes of MobileKeysException.
package com.assaabloy.mobilekeys.api;

public enum MobileKeysApiErrorCode {
    INTERNAL_ERROR,
    SDK_NOT_INITIALIZED,
    ENDPOINT_NOT_SETUP,
    INVALID_INVITATION_CODE
}
