/*
 * Runs a readback exchange between a server and a Seos applet. readback posts an Open request with
 * the credential and reader ids and receives a batch of hex APDUs. It sends them to the applet
 * through one reader session and PUTs the responses back under the server's session id. This
 * repeats until the server returns an empty batch. The session is opened only when there is work,
 * and it is closed in the finally block.
 */
package analytics.events;

import com.assaabloy.mobilekeys.api.internal.readback.Apdus;
import com.assaabloy.mobilekeys.api.internal.readback.Open;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.util.SeosConstants;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ReadbackProcessor {

    private final SessionFactory transport;

    private final String credentialId;
    private final String readerId;
    /**
     * Sends every request in readback; setState can swap it out, for example to use a different
     * HTTP client.
     */
    private HttpClient state = new DefaultHttpClient();

    public ReadbackProcessor(final SessionFactory transport, final String credentialId, final String readerId) {
        this.transport = transport;
        this.credentialId = credentialId;
        this.readerId = readerId;
    }

    /**
     * Returns one response string for each APDU exchange, not for each request. A request answered
     * first with more-data and then with a final reply adds two entries. Processing stops after
     * the first request whose final reply has an invalid status, so later requests are neither
     * sent nor answered.
     */
    private List<String> runApdus(ReaderSession session, List<String> requests) {
        List<String> result = new ArrayList<>(requests.size());
        for (String requestString : requests) {
            ApduCommand cmd = ApduCommand.parseHexString(requestString);
            ApduResult r;
            while (true) {
                r = session.process(cmd);
                result.add(r.toHexString());
                if (!r.isMoreDataStatus()) {
                    break;
                }
                // Asks for the rest of the data with a get-response command built from the
                // more-data status word.
                cmd = SeosApduFactory.getResponseCommand(r.status());
            }
            if (!r.isValidStatus()) {
                break;
            }
        }
        return result;
    }

    public void readback(final String url) throws HttpException {
        ReaderSession session = null;
        // Used only in the message for a failed Open request.
        final String PREFIX = StringDecoder.decodePair("",
                (char) (DecoderSeed.key() ^ 0x9c699703),
                (char) (DecoderSalt.key() ^ 0x7f185eed));
        try {
            Gson gson = new Gson();
            HttpResponse response = state.send(
                    url,
                    GsonInstrumentation.toJson((Gson) gson, new Open(credentialId, readerId)),
                    HttpClient.Method.POST,
                    null);

            // A rejected Open request throws before any session is opened.
            if (!response.isSuccess()) {
                throw new ReadbackException(PREFIX + response.getMessage());
            }

            gson = new Gson();
            Apdus apdus =  GsonInstrumentation.fromJson((Gson) gson, response.getBody(), Apdus.class);

            // Opens the applet session only when the first batch has APDUs, and reuses that same
            // session for every later round.
            if (!apdus.getReadbackApdus().isEmpty()) {
                session = transport.openSession(SeosConstants.getSeosAppletAid(), false);
            }

            while(!apdus.getReadbackApdus().isEmpty()) {

                List<String> responses = runApdus(session, apdus.getReadbackApdus());

                gson = new Gson();
                // Echoes the server's session id so that the server can match these responses to
                // its batch.
                Apdus responseApdus = new Apdus(apdus.getSessionId(), responses);
                response = state.send(
                        url,
                        GsonInstrumentation.toJson((Gson) gson, responseApdus),
                        HttpClient.Method.PUT,
                        null);

                if (!response.isSuccess()) {
                    throw new ReadbackException(StringDecoder.decodePair("",
                            (char) (DecoderSalt.key() ^ 0x7f185e3d),
                            (char) (DecoderMask.key() ^ 0x7563c)) + response.getMessage());
                }
                gson = new Gson();
                // The reply to each PUT supplies the next batch, and the loop ends only when the
                // server sends an empty APDU list.
                apdus = (Apdus) GsonInstrumentation.fromJson(gson, response.getBody(), Apdus.class);
            }
        }
        finally {
            // Runs on normal exit and on any exception, but only if a session was opened.
            if (session != null) {
                session.close();
            }
        }
    }

    public void setState(HttpClient state) {
        this.state = state;
    }
}
