/*
 * Turns a JSON SEOS command payload into an acknowledgement response. processCommand parses the
 * payload, reports progress, decrypts the command id with the key and iv, then either waits out a
 * poll interval or sends the command's APDUs over the connection. An uninstall command also sets a
 * pending flag that releaseSession later consumes to release the secure element. The command type
 * then picks what the operation runner does. Subclasses supply process.
 */
package analytics.events;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.endpointApi.dto.CommandStatus;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosAcknowledgement;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Collections;

/**
 * Handles SEOS commands: sends their APDUs to the secure element and builds the acknowledgements.
 * The command id of an incoming command is decrypted with the key and iv.
 */
public abstract class SeosCommandProcessor extends SeosCommandBase {

    public final String key;
    public final String iv;

    private final SecureElement secureElement;
    private final Connection connection;
    private final OperationRunner operationRunner;
    /**
     * Set only while handling an uninstall command. releaseSession reads it so the secure element
     * is released once per uninstall and the flag is then cleared.
     */
    private boolean uninstallPending = false;

    public SeosCommandProcessor(
            final String secret,
            final String iv,
            final SecureElement secureElement,
            final HttpClient httpClient,
            final Connection connection,
            final MobileKeysCallback callback,
            final OperationRunner operationRunner) {
        super(httpClient, callback);

        this.key = secret;
        this.iv = iv;
        this.secureElement = secureElement;
        this.connection = connection;
        this.operationRunner = operationRunner;
    }

    @Override
    public abstract SyncConfig process(final HttpClient httpClient) throws SyncException;

    @Override
    public void releaseSession() {
        // A second call without a new uninstall does nothing, because the flag was reset by the
        // first call.
        if (uninstallPending) {
            this.secureElement.release();
            uninstallPending = false;
        }
    }

    @Override
    public void recordTimestamp() {
        // The iv doubles as the key under which the current time in milliseconds is saved.
        secureElement.saveTimestamp(iv, System.currentTimeMillis());
    }

    /**
     * @return IV used to decrypt the command ids.
     */
    public String getIv() {
        return iv;
    }

    public String getSecureElementId() {
        return secureElement.getId();
    }

    public String getKey() {
        return key;
    }

    @Override
    public Response processCommand(final String payload) throws CommandException {
        final SeosCommand command = GsonInstrumentation.fromJson(new Gson(), payload, SeosCommand.class);

        // Progress is reported before decryption and transmit, so listeners see the command type
        // even if a later step throws.
        reportProgress(ProgressType.fromCommandType(command.getSeosCommandType()));

        // Every command type decrypts its id, POLL included. The plain id goes into the Response
        // next to the secure element id.
        final String commandId = decrypt(command.getCommandId());

        // For POLL no APDUs are sent. The thread sleeps for the interval, and an OK ack with an
        // empty response list is returned before applyCommand is reached.
        if (command.getSeosCommandType() == SeosCommandType.POLL) {
            sleepFor(command.getPollIntervalMillis());

            final SeosAcknowledgement ack = new SeosAcknowledgement()
                    .withCommandStatus(CommandStatus.OK)
                    .withResponseApdus(Collections.emptyList());

            return new Response(GsonInstrumentation.toJson(new Gson(), ack), commandId, getSecureElementId());
        }

        final ApduRequest apduRequest = ApduRequest.fromApdus(command.getSnmpApdus());
        // All of the command's APDUs go out in one transmit. The ack starts as OK and carries the
        // returned APDUs.
        final ApduResponse apduResponse = connection.transmit(apduRequest);
        final SeosAcknowledgement ack = new SeosAcknowledgement()
                .withCommandStatus(CommandStatus.OK)
                .withResponseApdus(apduResponse.getApdus());

        if (command.getSeosCommandType() == SeosCommandType.UNINSTALL) {
            // The flag is set before uninstall is called, so releaseSession still releases the
            // element when uninstall reports failure or throws.
            uninstallPending = true;
            final SecureElementConnection.UninstallResult result = connection.uninstall(
                    new AsynchronousUninstallParameters(commandId, GsonInstrumentation.toJson(new Gson(), ack)));

            // On an asynchronous result, the serialized ack has already been handed over with the
            // command id in the uninstall parameters. This branch then throws instead of returning
            // a Response, so applyCommand does not run.
            if (result == SecureElementConnection.UninstallResult.ASYNCHRONOUS) {
                throw new CommandException(StringDecoder.decode("",
                        (char) (DecoderKey.value() ^ 0x7f185eb5),
                        (char) (DecoderKey.value() ^ 0x7f185ee5)), null);
            } else if (result != SecureElementConnection.UninstallResult.OK) {
                // Any other non-OK result keeps the transmitted APDUs but marks the ack FAILED.
                // Processing still goes on to applyCommand.
                ack.setCommandStatus(CommandStatus.FAILED);
            }
        }

        applyCommand(command.getSeosCommandType());

        return new Response(GsonInstrumentation.toJson(new Gson(), ack), commandId, getSecureElementId());
    }

    private String decrypt(final String message) {
        return Crypto.decrypt(key, iv, message);
    }

    private void sleepFor(final long millis) {
        try {
            // An interrupt just ends the poll wait early; the caller still returns an OK ack.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // ignore
        }
    }

    private void applyCommand(final SeosCommandType command) {
        // ISSUE, UPDATE and REVOKE each hand a fresh operation to the runner. UNINSTALL cancels
        // all of the runner's operations instead. POLL and any other type do nothing.
        switch (command) {
            case ISSUE:
                operationRunner.run(new IssueOperation());
                break;
            case UPDATE:
                operationRunner.run(new UpdateOperation());
                break;
            case REVOKE:
                operationRunner.run(new RevokeOperation());
                break;
            case UNINSTALL:
                operationRunner.cancelAll();
                break;

            case POLL:
            default:
                break;
        }
    }
}
