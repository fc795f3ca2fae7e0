/*
 * Wraps a single private SharedPreferences file, named by LocalStorageUtility.SHAREDPREFCONSTANT,
 * behind a process-wide instance obtained from getInstance. Every write goes through apply, so
 * later reads see the value at once while the disk write happens in the background. The encrypted
 * variants create a new EncryptionUtils on each call, encrypting before storing and decrypting
 * after reading.
 */
package com.norrotor.asr.helpers

import android.content.Context
import android.content.SharedPreferences
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.localStorage.LocalStorageUtility

class SharedPreferencesHelper private constructor(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        LocalStorageUtility.SHAREDPREFCONSTANT,
         Context.MODE_PRIVATE
    )

    fun saveString(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * The elvis covers a null returned by the platform, so callers never receive null.
     */
    fun getString(key: String, defaultValue: String = ""): String {
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun saveBoolean(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    // Remove a string from SharedPreferences
    fun removeString(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    var acceptConsent: Boolean
    get() {
        return sharedPreferences.getBoolean(ACCEPT_CONSENT, false)
    }
    set(accept) {
        sharedPreferences.edit().putBoolean(ACCEPT_CONSENT, accept).apply()
    }

    var consentVersion: String
    set(version) {
        sharedPreferences.edit().putString(CONSENT_VERSION, version).apply()
    }
    get() {
        // Defaults to "0.0" when no version has been stored.
        return sharedPreferences.getString(CONSENT_VERSION, "0.0").toString()
    }

    fun isKeyExists(context: Context, key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun saveEncryptedString(key: String, value: String) {
        val encryptedValue = EncryptionUtils().encrypt(value)  // Encrypt the value
        val editor = sharedPreferences.edit()
        editor.putString(key, encryptedValue)
        editor.apply()
    }

    /**
     * A missing key sends defaultValue itself through decrypt rather than returning it unchanged.
     */
    fun getDecryptedString(key: String, defaultValue: String = ""): String {
        val encryptedValue = sharedPreferences.getString(key, defaultValue)
        return EncryptionUtils().decrypt(encryptedValue ?: defaultValue) // Decrypt the value
    }

    companion object {
        const val ACCEPT_CONSENT = "accept consent"
        const val CONSENT_VERSION = "consent_version"
        const val COPY_WRITES_DATA = "copy_writes_data"
        const val LAST_COPY_WRITES_VERSION = "last_copy_writes_version"

        /**
         * Volatile makes the instance written inside the lock visible to the unlocked first read
         * on other threads.
         */
        @Volatile
        private var instance: SharedPreferencesHelper? = null

        /**
         * Double-checked locking means only the first call builds the helper, using that call's
         * context; contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): SharedPreferencesHelper {
            return instance ?: synchronized(this) {
                instance ?: SharedPreferencesHelper(context).also { instance = it }
            }
        }
    }

}
