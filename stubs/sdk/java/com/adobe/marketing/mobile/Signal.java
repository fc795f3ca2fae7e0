// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the Signal extension, named when extensions are registered.
package com.adobe.marketing.mobile;

public final class Signal {
    public static final Class<?> EXTENSION = Signal.class;

    private Signal() {
    }
}
