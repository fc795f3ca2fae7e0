// Stand-in for the Azure Notification Hubs SDK (not served by any registry): one registration of a push handle.
package com.microsoft.windowsazure.messaging;

import java.util.List;

public class Registration {
    private final String registrationId;
    private final String pnsHandle;
    private final String templateName;
    private final List<String> tags;

    Registration(String registrationId, String pnsHandle, String templateName, List<String> tags) {
        this.registrationId = registrationId;
        this.pnsHandle = pnsHandle;
        this.templateName = templateName;
        this.tags = tags;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getPnsHandle() {
        return pnsHandle;
    }

    @Override
    public String toString() {
        return "Registration{" + registrationId + ", template=" + templateName + ", tags=" + tags + "}";
    }
}
