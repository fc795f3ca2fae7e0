/*
 * Pushes the device's application properties to the credential's server endpoint, but only when
 * their hash differs from the one last stored. execute builds the property map from settings and
 * the given application properties, then sends it as JSON with a PUT using the stored auth token.
 * It stores the new hash only after a successful response. Every outcome comes back as a
 * CallbackResult, carrying an ApiException on failure. computeChecksum is a separate static
 * Adler-32 helper that execute does not call.
 */
package analytics.events;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty;
import com.assaabloy.mobilekeys.endpointApi.dto.UpdateProperties;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.zip.Adler32;

import org.slf4j.Logger;

public class PropertyUpdater implements Task {
    private static final Logger LOG = LogFactory.getLogger(PropertyUpdater.class);

    private final HttpClient transport;
    private final MobileKeysCallback callback;
    private final Settings settings;
    /**
     * The varargs constructor lets callers pass zero application properties, which gives an empty
     * array rather than null.
     */
    private final ApplicationProperty[] appProperties;

    public PropertyUpdater(final HttpClient transport, final MobileKeysCallback callback,
                           final Settings settings, final ApplicationProperty... appProperties) {
        this.transport = transport;
        this.callback = callback;
        this.settings = settings;
        this.appProperties = appProperties;
    }

    /**
     * Adds each non-null, non-empty value to the Adler-32 sum in the map's iteration order.
     * Reordering the values changes the result, and an empty map or one holding only empty values
     * returns Adler-32's starting value of 1.
     */
    public static long computeChecksum(final Map<EndpointApiProperty, String> properties) {
        Adler32 checksum = new Adler32();
        for (String value : properties.values()) {
            if (value == null || value.isEmpty()) {
                continue;
            }
            checksum.update(value.getBytes(Charset.forName(StringDecoder.decode("",
                    (char) (DecoderMask.key() ^ 0x75653),
                    (char) (DecoderMask.key() ^ 0x756ec),
                    (char) (DecoderSeed.key() ^ 0x9c699735)))));
        }
        return checksum.getValue();
    }

    private String buildDownloadUrl() {
        // Combines the credential's direct download URL with its Seos id, which makes each
        // credential's update go to its own resource.
        return UrlBuilder.build(this.settings.getCredential().getDirectDownloadURL(),
                this.settings.getCredential().getSeosId());
    }

    @Override
    public TaskResult execute() {
        String INTERNAL_ERROR_PREFIX = StringDecoder.decode("",
                (char) (DecoderSalt.key() ^ 0x7f185ee8),
                (char) (DecoderShift.key() ^ 0xe746d265),
                (char) (DecoderSalt.key() ^ 0x7f185ee3));
        Map<EndpointApiProperty, String> properties = PropertyMapFactory.create(
                this.settings.getCredential(),
                this.settings.getStorage(),
                this.settings.getDeviceInfo(),
                this.appProperties
        );

        String checksum = PropertyHasher.hash(properties);

        // When the hash matches the stored one, no request is sent and the method reports plain
        // success.
        if (!checksum.equals(this.settings.getStorage().getChecksum())) {
            try {
                Gson gson = new Gson();
                UpdateProperties payload = new UpdateProperties()
                        .withProperties(properties);

                HttpResponse httpResponse = this.transport.send(this.buildDownloadUrl(),
                        GsonInstrumentation.toJson((Gson) gson, payload),
                        HttpClient.Method.PUT,
                        this.settings.getStorage().getAuthToken());

                if (httpResponse.isSuccess()) {
                    // The checksum is saved only after the server accepts the update, so a failed
                    // or rejected upload is tried again on the next run.
                    this.settings.getStorage().setChecksum(checksum);

                    // The last-updated time is recorded per Seos id, and only for personalized
                    // credentials.
                    if (this.settings.getCredential().isPersonalized()) {
                        this.settings.getStorage().setLastUpdated(this.settings.getCredential().getSeosId(),
                                System.currentTimeMillis());
                    }
                } else {
                    // Server errors become INTERNAL_ERROR with a message built from the prefix,
                    // the response message, a separator and the response body.
                    return new CallbackResult(this.callback, new ApiException(InternalErrorCode.INTERNAL_ERROR,
                            INTERNAL_ERROR_PREFIX + httpResponse.getMessage()
                                    + StringDecoder.decodePair("",
                                    (char) (DecoderMask.key() ^ 0x75686),
                                    (char) (DecoderSeed.key() ^ 0x9c699731))
                                    + httpResponse.getBody()));
                }
            } catch (HttpException e) {
                // Transport failures from send become SERVER_COMMUNICATION_FAILED, with the
                // original exception kept as the cause.
                return new CallbackResult(this.callback, new ApiException(InternalErrorCode.SERVER_COMMUNICATION_FAILED, e));
            }
        }

        return new CallbackResult(this.callback);
    }
}
