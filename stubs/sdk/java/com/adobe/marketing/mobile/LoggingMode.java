// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): SDK log levels.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    VERBOSE
}
