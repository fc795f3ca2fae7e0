// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): listener for secure element changes.
package com.assaabloy.mobilekeys.api.secureelement;

public interface SecureElementListener {
    void onSecureElementChange();
}
