// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the Identity extension; answers the Experience Cloud id of this install.
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class Identity {
    public static final Class<?> EXTENSION = Identity.class;

    private static final String ECID = newEcid();

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(ECID);
    }

    private static String newEcid() {
        UUID uuid = UUID.randomUUID();
        return String.format("%019d%019d", uuid.getMostSignificantBits() & Long.MAX_VALUE,
                uuid.getLeastSignificantBits() & Long.MAX_VALUE);
    }
}
