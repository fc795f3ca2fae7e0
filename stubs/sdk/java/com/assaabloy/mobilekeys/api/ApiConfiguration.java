// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): the application's identity and NFC options given at initialisation.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcConfiguration;

/**
 * Builder collects the application id, description and NFC options; build() copies them into an
 * immutable configuration, substituting default NFC options when none were set.
 */
public final class ApiConfiguration {
    private final String applicationId;
    private final String applicationDescription;
    private final NfcConfiguration nfcParameters;

    private ApiConfiguration(Builder builder) {
        applicationId = builder.applicationId;
        applicationDescription = builder.applicationDescription;
        nfcParameters = builder.nfcParameters != null ? builder.nfcParameters : new NfcConfiguration.Builder().build();
    }

    NfcConfiguration getNfcParameters() {
        return nfcParameters;
    }

    @Override
    public String toString() {
        return "ApiConfiguration{" + applicationId + ", " + applicationDescription + "}";
    }

    public static final class Builder {
        private String applicationId;
        private String applicationDescription;
        private NfcConfiguration nfcParameters;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApplicationDescription(String applicationDescription) {
            this.applicationDescription = applicationDescription;
            return this;
        }

        public Builder setNfcParameters(NfcConfiguration nfcParameters) {
            this.nfcParameters = nfcParameters;
            return this;
        }

        public ApiConfiguration build() {
            return new ApiConfiguration(this);
        }
    }
}
