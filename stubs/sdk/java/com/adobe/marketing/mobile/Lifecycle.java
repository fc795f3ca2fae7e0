// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the Lifecycle extension, named when extensions are registered.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    public static final Class<?> EXTENSION = Lifecycle.class;

    private Lifecycle() {
    }
}
