/*
 * Keeps super-properties, timed-event start times and a generated install ID in one private
 * SharedPreferences file whose name ends with fileSuffix. The preferences are opened lazily on
 * first use, which also writes a random UUID install ID if none exists, so installId can always
 * read one back. Super-properties live as one JSON string that is rewritten whole on each change.
 * Each timed event has its own long entry under a shared key prefix, and getTimeEvents recovers
 * the names by stripping that prefix. Every write uses commit, so it completes synchronously
 * before the call returns.
 */
package analytics.events

import android.content.Context
import android.content.SharedPreferences
import analytics.events.u3acu3c3u3acu3c3u3c3u3acu3ac
import analytics.events.u3aeu3aeu3aeu3b4u3aeu3aeu3ae
import analytics.events.u3aeu3aeu3b4u3aeu3aeu3aeu3ae
import analytics.events.u3aeu3b4u3aeu3aeu3aeu3aeu3ae
import analytics.events.u3aeu3b4u3b4u3aeu3aeu3aeu3ae
import org.json.JSONObject
import java.util.UUID

/**
 * [PrefsStore] implementation backed by a dedicated [android.content.SharedPreferences] file.
 *
 * Super-properties are serialized as a single JSON string under [KEY_PROPERTIES]. Timed events
 * are stored individually under keys prefixed with [KEY_TIMED_EVENT] so they can be enumerated via
 * [getTimeEvents].
 */
internal class SharedPrefsStore(
    private val appContext: Context,
    private val fileSuffix: String
) : PrefsStore {

    private companion object {
        /**
         * Key holding the whole super-properties object as one JSON string.
         */
        val KEY_PROPERTIES: String = u3acu3c3u3acu3c3u3c3u3acu3ac.И0418И0418ИИ0418(
            "",
            (u3aeu3aeu3aeu3b4u3aeu3aeu3ae.ЭЭ042DЭ042DЭ042D() xor 0x9c699719.toInt()).toChar(),
            (u3aeu3b4u3aeu3aeu3aeu3aeu3ae.ЭЭЭ042DЭЭ042D() xor 0x7563d).toChar()
        )
        /**
         * Prefix placed before each timed-event name; getTimeEvents treats any key starting with
         * it as a timed event.
         */
        val KEY_TIMED_EVENT: String = u3acu3c3u3acu3c3u3c3u3acu3ac.И0418И0418ИИ0418(
            "",
            (u3aeu3b4u3b4u3aeu3aeu3aeu3ae.Э042DЭ042D042DЭ042D() xor 0xe746d2c4.toInt()).toChar(),
            (u3aeu3b4u3aeu3aeu3aeu3aeu3ae.ЭЭЭ042DЭЭ042D() xor 0x7563b).toChar()
        )
        /**
         * Key for the install ID that initPrefs creates once per preferences file.
         */
        val KEY_INSTALL_ID: String = u3acu3c3u3acu3c3u3c3u3acu3ac.И0418И0418ИИ0418(
            "",
            (u3aeu3b4u3aeu3aeu3aeu3aeu3ae.ЭЭЭ042DЭЭ042D() xor 0x756c8).toChar(),
            (u3aeu3aeu3b4u3aeu3aeu3aeu3ae.ЭЭ042D042DЭЭ042D() xor 0x7f185ee1).toChar()
        )
    }

    // model
    private val prefsFileName = u3acu3c3u3acu3c3u3c3u3acu3ac.И0418И0418ИИ0418(
        "",
        (u3aeu3b4u3b4u3aeu3aeu3aeu3ae.Э042DЭ042D042DЭ042D() xor 0xe746d263.toInt()).toChar(),
        (u3aeu3b4u3aeu3aeu3aeu3aeu3ae.ЭЭЭ042DЭЭ042D() xor 0x7563f).toChar()
    ) + fileSuffix
    /**
     * Lazy, so the file is opened and the install ID ensured on first access rather than at
     * construction.
     */
    private val prefs: SharedPreferences by lazy { initPrefs() }

    // impl
    private fun initPrefs(): SharedPreferences {
        val p = appContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
        if (p.getString(KEY_INSTALL_ID, null) == null) {
            // commit writes synchronously, so the ID is present before the non-null assertion in
            // installId reads it.
            p.edit().putString(KEY_INSTALL_ID, UUID.randomUUID().toString()).commit()
        }
        return p
    }

    override val installId: String
        get() = prefs.getString(KEY_INSTALL_ID, null)!!

    // get
    override fun getSuperProperties(): JSONObject =
        JSONObject(
            prefs.getString(
                KEY_PROPERTIES,
                u3acu3c3u3acu3c3u3c3u3acu3ac.И041804180418ИИ0418(
                    "",
                    (u3aeu3aeu3b4u3aeu3aeu3aeu3ae.ЭЭ042D042DЭЭ042D() xor 0x7f185ea0).toChar(),
                    (u3aeu3b4u3aeu3aeu3aeu3aeu3ae.ЭЭЭ042DЭЭ042D() xor 0x756c4).toChar(),
                    (u3aeu3b4u3aeu3aeu3aeu3aeu3ae.ЭЭЭ042DЭЭ042D() xor 0x7563a).toChar()
                )
            )!!
        )

    // set
    override fun setSuperProperties(properties: JSONObject) {
        prefs.edit().putString(KEY_PROPERTIES, properties.toString()).commit()
    }

    override fun removeSuperProperty(propertyName: String) {
        // Removing a name that is absent leaves the object unchanged, but it is still written
        // back.
        val current = getSuperProperties().apply { remove(propertyName) }
        prefs.edit().putString(KEY_PROPERTIES, current.toString()).commit()
    }

    override fun setTimeEventStart(timeEventName: String, timeEventTimestamp: Long) {
        // Calling again with the same name overwrites the earlier start time.
        prefs.edit()
            .putLong(KEY_TIMED_EVENT + timeEventName, timeEventTimestamp)
            .commit()
    }

    override fun clearTimeEvent(timeEventName: String) {
        prefs.edit().remove(KEY_TIMED_EVENT + timeEventName).commit()
    }

    override fun getTimeEvents(): Map<String, Long> {
        val result = HashMap<String, Long>()
        for ((key, value) in prefs.all) {
            if (key.startsWith(KEY_TIMED_EVENT)) {
                // Because the key starts with the prefix, the first match is the prefix itself, so
                // the prefix followed by checkout yields checkout. A non-numeric value under such
                // a key throws NumberFormatException.
                result[key.replaceFirst(KEY_TIMED_EVENT, "")] = value.toString().toLong()
            }
        }
        return result
    }
}
