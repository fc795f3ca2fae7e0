// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): registers a ReaderConnectionListener for reader connection events, delivered on the main thread.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class ReaderConnectionCallback {
    private static final CopyOnWriteArrayList<ReaderConnectionCallback> REGISTERED = new CopyOnWriteArrayList<>();

    private volatile ReaderConnectionListener listener;

    public ReaderConnectionCallback(Context context) {
    }

    public void registerReceiver(ReaderConnectionListener listener) {
        this.listener = listener;
        REGISTERED.addIfAbsent(this);
    }

    public void unregisterReceiver() {
        REGISTERED.remove(this);
        listener = null;
    }

    public static void attemptOpening(ScanConfiguration configuration, Reader reader, boolean hasKey, byte[] statusPayload) {
        OpeningType type = configuration != null ? configuration.openingType() : OpeningType.TAP;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ReaderConnectionCallback callback : REGISTERED) {
                ReaderConnectionListener target = callback.listener;
                if (target == null) {
                    continue;
                }
                if (!hasKey) {
                    target.onReaderConnectionFailed(reader, type, OpeningStatus.NO_MOBILE_KEY);
                    continue;
                }
                // With a key, every attempt here succeeds, reported as opened and then closed with
                // SUCCESS at once; no reader session runs as it would in the SDK.
                target.onReaderConnectionOpened(reader, type);
                target.onReaderConnectionClosed(reader, new OpeningResult(type, OpeningStatus.SUCCESS, statusPayload));
            }
        });
    }
}
