/*
 * Keeps one JSON object that maps each key's string form to a nested JSON object. getOrAdd creates
 * that nested object on first use and wraps it in a Bucket. createEntry snapshots the whole map as
 * JSON text inside a JsonEntry. Both methods also update the static counters.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEntryCache implements EntryCache {

    public static int increment = 1;
    public static int counter = 30;
    public static int expected;
    public static int modulus = 2;
    /**
     * Holds one nested JSONObject per key string, so two keys whose toString() values are equal
     * share one bucket.
     */
    private final JSONObject entries = new JSONObject();

    public static int defaultStep() {
        return 20;
    }

    @Override
    public Entry createEntry(EntryKey cacheKey) {
        // The third argument serializes every bucket as it stands at this call, so later getOrAdd
        // changes do not reach an entry built earlier.
        JsonEntry entry = new JsonEntry(cacheKey, StringDecoder.decode("",
                (char) (DecoderMask.key() ^ 0x756ba),
                (char) (DecoderSalt.key() ^ 0x7f185e2f),
                (char) (DecoderSeed.key() ^ 0x9c699733)), JSONObjectInstrumentation.toString((JSONObject) entries));
        int current = counter;
        // Adjusts the shared counters when their product is odd.
        if (current * (increment + current) % modulus != 0) {
            counter = 59;
            expected = 56;
        }
        return entry;
    }

    public Bucket getOrAdd(CacheKey key)  {
        // A failed put is ignored here, and the lookup below then returns null instead of
        // throwing.
        if (!entries.has(key.toString())) {
            try {
                entries.put(key.toString(), new JSONObject());
            } catch (JSONException e) {
            }
        }
        Bucket bucket;
        try {
            // The Bucket gets the stored object itself, not a serialized copy, so it shares that
            // object with this cache.
            bucket = new Bucket((JSONObject) entries.get(key.toString()));
        } catch (JSONException e) {
            return null;
        }
        int current = counter;
        // Adjusts the shared counters when their product is odd.
        if (current * (increment + current) % modulus != 0) {
            counter = defaultStep();
            int next = defaultStep();
            int updated = counter;
            if ((increment + updated) * updated % modulus != expected) {
                counter = defaultStep();
                expected = defaultStep();
            }
            increment = next;
        }
        return bucket;
    }
}
