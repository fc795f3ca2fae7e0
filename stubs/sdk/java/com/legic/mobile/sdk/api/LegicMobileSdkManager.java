// Stand-in for the LEGIC mobile SDK (not served by any registry): registration with the backend's invitation code, key files kept in memory (setIssuedNeonFiles registers what the backend issued; a synchronisation deploys it), and a reader (setReaderInRange) that answers an activated file; events go to the registered listeners on the main thread.
package com.legic.mobile.sdk.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.listener.LcMessageEventListener;
import com.legic.mobile.sdk.api.listener.NeonFileEventListener;
import com.legic.mobile.sdk.api.listener.ReaderEventListener;
import com.legic.mobile.sdk.api.listener.SdkEventListener;
import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.LcConfirmationMethod;
import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonFileDefaultMode;
import com.legic.mobile.sdk.api.types.PushType;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.SdkErrorReason;
import com.legic.mobile.sdk.api.types.SdkStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Keeps all state in memory under the instance lock; calls guarded by requireStarted() throw until
 * start() succeeds. Registration pends the invitation code until registerWithBackend() consumes
 * it, and synchronisation copies issued files to deployed, reporting new ones and dropping a
 * vanished active file. Activating a deployed file while a reader answer is set and BLE is on
 * yields a fresh ReaderFoundReport; connectToReader() accepts only that object, and one
 * sendLcMessageToReader() delivers the answer, then a disconnect. post() snapshots the weakly held
 * listeners and delivers on the main looper, so events arrive asynchronously.
 */
public final class LegicMobileSdkManager {
    private static final SdkStatus OK = new SdkStatus(null);

    private final Set<BackendEventListener> backendListeners = weakSet();
    private final Set<ReaderEventListener> readerListeners = weakSet();
    private final Set<NeonFileEventListener> neonFileListeners = weakSet();
    private final Set<LcMessageEventListener> lcMessageListeners = weakSet();
    private final Set<SdkEventListener> sdkListeners = weakSet();
    private final Set<RfInterface> activeInterfaces = EnumSet.noneOf(RfInterface.class);
    private final List<NeonFile> issuedFiles = new ArrayList<>();
    private final List<NeonFile> deployedFiles = new ArrayList<>();

    private boolean started;
    private long mobileAppId;
    private boolean lcProjectAddressingMode;
    private String pendingRegistration;
    private boolean registered;
    private NeonFile activeFile;
    private byte[] readerAnswer;
    private ReaderFoundReport foundReader;
    private RfInterface connectedInterface;

    LegicMobileSdkManager() {
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void start(long mobileAppId, String techUser, String techPassword, String serverUrl) throws SdkException {
        if (isBlank(techUser) || isBlank(techPassword) || isBlank(serverUrl)) {
            throw new SdkException("Missing app credentials or server URL");
        }
        this.mobileAppId = mobileAppId;
        started = true;
    }

    public synchronized void setLcProjectAddressingModeActive(boolean active) throws SdkException {
        requireStarted();
        lcProjectAddressingMode = active;
    }

    public synchronized boolean isRegisteredToBackend() {
        return registered;
    }

    public synchronized void setRfInterfaceActive(RfInterface rfInterface, boolean active) throws SdkException {
        requireStarted();
        boolean changed = active ? activeInterfaces.add(rfInterface) : activeInterfaces.remove(rfInterface);
        if (changed) {
            long id = mobileAppId;
            AddressingMode mode = addressingMode();
            post(sdkListeners, l -> {
                if (active) {
                    l.rfInterfaceActivatedEvent(id, mode, rfInterface);
                } else {
                    l.rfInterfaceDeactivatedEvent(id, mode, rfInterface);
                }
            });
        }
    }

    public synchronized boolean isRfInterfaceActive(RfInterface rfInterface) {
        return activeInterfaces.contains(rfInterface);
    }

    public synchronized void registerForBackendEvents(BackendEventListener listener) throws SdkException {
        backendListeners.add(listener);
    }

    public synchronized void registerForReaderEvents(ReaderEventListener listener) throws SdkException {
        readerListeners.add(listener);
    }

    public synchronized void registerForNeonFileEvents(NeonFileEventListener listener) throws SdkException {
        neonFileListeners.add(listener);
    }

    public synchronized void registerForLcMessageEvents(LcMessageEventListener listener) throws SdkException {
        lcMessageListeners.add(listener);
    }

    public synchronized void registerForSdkEvents(SdkEventListener listener) throws SdkException {
        sdkListeners.add(listener);
    }

    public synchronized void unregisterAnyEvents(Object listener) throws SdkException {
        backendListeners.remove(listener);
        readerListeners.remove(listener);
        neonFileListeners.remove(listener);
        lcMessageListeners.remove(listener);
        sdkListeners.remove(listener);
    }

    public synchronized void initiateRegistrationWithBackend(String publicRegistrationId, LcConfirmationMethod confirmationMethod,
                                                             String token, PushType pushType) throws SdkException {
        requireStarted();
        boolean valid = !isBlank(publicRegistrationId) && !isBlank(token);
        pendingRegistration = valid ? token : null;
        SdkStatus status = valid ? OK : backendError("Registration needs an id and an invitation code");
        post(backendListeners, l -> l.backendRegistrationInitializedEvent(status));
    }

    public synchronized void registerWithBackend(String token) throws SdkException {
        requireStarted();
        boolean valid = pendingRegistration != null && !isBlank(token);
        pendingRegistration = null;
        if (valid) {
            registered = true;
        }
        SdkStatus status = valid ? OK : backendError("No registration in progress or no token");
        post(backendListeners, l -> l.backendRegistrationFinishedEvent(status));
    }

    public synchronized void synchronizeWithBackend() throws SdkException {
        requireStarted();
        post(backendListeners, BackendEventListener::backendSynchronizeStartEvent);
        if (!registered) {
            SdkStatus status = backendError("Not registered to the backend");
            post(backendListeners, l -> l.backendSynchronizeDoneEvent(status));
            return;
        }
        for (NeonFile file : issuedFiles) {
            if (!deployedFiles.contains(file)) {
                post(backendListeners, l -> l.backendNeonFileChangedEvent(file));
            }
        }
        deployedFiles.clear();
        deployedFiles.addAll(issuedFiles);
        if (!deployedFiles.contains(activeFile)) {
            activeFile = null;
        }
        post(backendListeners, l -> l.backendSynchronizeDoneEvent(OK));
    }

    public synchronized List<NeonFile> getAllNeonFiles() {
        return new ArrayList<>(deployedFiles);
    }

    public synchronized void setNeonFileDefaultActive(NeonFile file, NeonFileDefaultMode mode, boolean active) throws SdkException {
        requireDeployed(file);
    }

    public synchronized void setNeonFileActive(NeonFile file, boolean active) throws SdkException {
        requireDeployed(file);
        activeFile = active ? file : null;
        if (active && readerAnswer != null && bleActive()) {
            ReaderFoundReport report = new ReaderFoundReport(UUID.randomUUID());
            foundReader = report;
            post(readerListeners, l -> l.readerReceivedReaderFoundReportEvent(report));
        }
    }

    public synchronized void connectToReader(ReaderFoundReport report, int timeoutMillis) throws SdkException {
        RfInterface rfInterface = activeInterfaces.contains(RfInterface.BLE_PERIPHERAL) ? RfInterface.BLE_PERIPHERAL : RfInterface.BLE_CENTRAL;
        if (report == null || report != foundReader || readerAnswer == null || activeFile == null) {
            SdkStatus status = new SdkStatus(new SdkErrorReason(SdkErrorReason.Type.SDK_ERROR, 1, 0, "Reader not in range"));
            post(readerListeners, l -> l.readerConnectFailedEvent(status, report == null ? null : report.getUuid(), rfInterface));
            return;
        }
        connectedInterface = rfInterface;
        NeonFile file = activeFile;
        long id = mobileAppId;
        AddressingMode mode = addressingMode();
        post(readerListeners, l -> l.readerConnectEvent(id, mode, 0, report.getUuid(), rfInterface));
        post(neonFileListeners, l -> l.readerReadNeonFileEvent(file, rfInterface));
    }

    public synchronized void sendLcMessageToReader(byte[] data, LcMessageMode mode, RfInterface rfInterface) throws SdkException {
        if (connectedInterface == null || connectedInterface != rfInterface) {
            throw new SdkException("No reader connected on " + rfInterface);
        }
        byte[] answer = readerAnswer.clone();
        UUID uuid = foundReader.getUuid();
        connectedInterface = null;
        foundReader = null;
        post(lcMessageListeners, l -> l.readerLcMessageEvent(answer, mode, rfInterface));
        post(readerListeners, l -> l.readerDisconnectEvent(uuid, rfInterface));
    }

    public synchronized void handlePushMessage(Intent intent) throws SdkException {
        if (registered) {
            synchronizeWithBackend();
        }
    }

    public synchronized void setIssuedNeonFiles(List<NeonFile> files) {
        issuedFiles.clear();
        issuedFiles.addAll(files);
    }

    public synchronized void setReaderInRange(byte[] answer) {
        readerAnswer = answer == null ? null : answer.clone();
    }

    private boolean bleActive() {
        return activeInterfaces.contains(RfInterface.BLE_PERIPHERAL) || activeInterfaces.contains(RfInterface.BLE_CENTRAL);
    }

    private AddressingMode addressingMode() {
        return lcProjectAddressingMode ? AddressingMode.LC_PROJECT : AddressingMode.FILE;
    }

    private void requireStarted() throws SdkException {
        if (!started) {
            throw new SdkException("SDK not started");
        }
    }

    private void requireDeployed(NeonFile file) throws SdkException {
        requireStarted();
        if (file == null || !deployedFiles.contains(file)) {
            throw new SdkException("File is not deployed");
        }
    }

    private static SdkStatus backendError(String description) {
        return new SdkStatus(new SdkErrorReason(SdkErrorReason.Type.BACKEND_ERROR, 0, 400, description));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static <T> Set<T> weakSet() {
        return Collections.newSetFromMap(new WeakHashMap<>());
    }

    private <T> void post(Set<T> listeners, Consumer<T> event) {
        List<T> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (T listener : targets) {
                event.accept(listener);
            }
        });
    }
}
