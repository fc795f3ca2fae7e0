// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): NFC (HCE) options.
package com.assaabloy.mobilekeys.api.hce;

/**
 * Builder records only the screen-off NFC flag; transaction count and back-off are fixed here.
 */
public final class NfcConfiguration {
    private final boolean attemptNfcWithScreenOff;

    private NfcConfiguration(boolean attemptNfcWithScreenOff) {
        this.attemptNfcWithScreenOff = attemptNfcWithScreenOff;
    }

    public int numberOfNfcTransactionsNeeded() {
        return 1;
    }

    public long transactionBackOff() {
        return 0L;
    }

    @Override
    public String toString() {
        return "NfcConfiguration{screenOff=" + attemptNfcWithScreenOff + "}";
    }

    public static final class Builder {
        private boolean attemptNfcWithScreenOff;

        public Builder unsafe_setAttemptNfcWithScreenOff(boolean attempt) {
            attemptNfcWithScreenOff = attempt;
            return this;
        }

        public NfcConfiguration build() {
            return new NfcConfiguration(attemptNfcWithScreenOff);
        }
    }
}
