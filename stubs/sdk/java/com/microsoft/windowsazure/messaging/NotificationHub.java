// Stand-in for the Azure Notification Hubs SDK (not served by any registry): registers a device's push handle (and templates) with tags; kept in memory.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class NotificationHub {
    private final String hubPath;
    private final List<Registration> registrations = new ArrayList<>();

    public NotificationHub(String hubPath, String connectionString, Context context) {
        if (connectionString == null || !connectionString.contains("Endpoint=")) {
            throw new IllegalArgumentException("Invalid connection string");
        }
        this.hubPath = hubPath;
    }

    public synchronized Registration register(String pnsHandle, String... tags) {
        return add(pnsHandle, null, tags);
    }

    public synchronized Registration registerTemplate(String pnsHandle, String templateName, String template, String... tags) {
        if (template == null || template.isEmpty()) {
            throw new IllegalArgumentException("Empty template");
        }
        return add(pnsHandle, templateName, tags);
    }

    /**
     * The real SDK sends this registration to the Notification Hubs service; this stub only adds
     * it to a local list.
     */
    private Registration add(String pnsHandle, String templateName, String[] tags) {
        if (pnsHandle == null || pnsHandle.isEmpty()) {
            throw new IllegalArgumentException("Empty push handle");
        }
        Registration registration = new Registration(hubPath + "/" + UUID.randomUUID(), pnsHandle, templateName, Arrays.asList(tags));
        registrations.add(registration);
        return registration;
    }
}
