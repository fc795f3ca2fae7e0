// Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): configuration, extension registration and tracking calls, accepted and logged at VERBOSE, nothing sent.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extensions registered here are only recorded in a list and are never started or sent events, as
 * Adobe's SDK would do.
 */
public final class MobileCore {
    private static final String TAG = "AdobeMobileCore";
    private static final List<Class<?>> EXTENSIONS = new ArrayList<>();
    private static Application application;
    private static LoggingMode logLevel;
    private static String appId;
    private static boolean lifecycleRunning;

    private MobileCore() {
    }

    public static synchronized void setApplication(Application app) {
        application = app;
    }

    public static synchronized void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static synchronized void configureWithAppID(String id) {
        appId = id;
        log("configured with " + id);
    }

    public static void registerExtensions(List<Class<?>> extensions, AdobeCallback<Object> completion) {
        synchronized (MobileCore.class) {
            for (Class<?> extension : extensions) {
                if (!EXTENSIONS.contains(extension)) {
                    EXTENSIONS.add(extension);
                }
            }
        }
        if (completion != null) {
            completion.call(null);
        }
    }

    public static void trackState(String state, Map<String, String> contextData) {
        log("state " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        log("action " + action + " " + contextData);
    }

    /**
     * This stub only sets a flag here, whereas the SDK starts a Lifecycle session that carries the
     * context data.
     */
    public static synchronized void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static synchronized void lifecyclePause() {
        lifecycleRunning = false;
    }

    private static void log(String message) {
        if (logLevel == LoggingMode.VERBOSE) {
            Log.v(TAG, message);
        }
    }
}
