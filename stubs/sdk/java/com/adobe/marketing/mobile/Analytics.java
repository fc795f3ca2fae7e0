// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the Analytics extension, named when extensions are registered.
package com.adobe.marketing.mobile;

public final class Analytics {
    public static final Class<?> EXTENSION = Analytics.class;

    private Analytics() {
    }
}
