/*
 * Stateless input checks for email, password and name, plus a blank-to-default helper. Each check
 * returns false on null, and email and name are trimmed before matching.
 */
package com.norrotor.asr.configs.utils

import android.util.Patterns

object ValidationManager {

    private const val MIN_PASSWORD_LENGTH = 8
    /**
     * A name must start with a letter or combining mark, then may contain letters, marks, spaces,
     * dots, apostrophes and hyphens. A leading digit or hyphen fails.
     */
    private val namePattern = Regex("^[\\p{L}\\p{M}][\\p{L}\\p{M} .'-]*$")

    fun isValidEmail(email: String?): Boolean {
        val value = email?.trim() ?: return false
        return value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

    /**
     * Requires at least 8 characters with an uppercase letter, a lowercase letter, a digit and a
     * symbol that is neither letter, digit nor whitespace. Abcdefg1! passes, and Abcdefg12 fails
     * for lack of a symbol. The value is not trimmed.
     */
    fun isValidPassword(password: String?): Boolean {
        val value = password ?: return false
        return value.length >= MIN_PASSWORD_LENGTH &&
                value.any { it.isUpperCase() } &&
                value.any { it.isLowerCase() } &&
                value.any { it.isDigit() } &&
                value.any { !it.isLetterOrDigit() && !it.isWhitespace() }
    }

    fun isValidName(name: String?): Boolean {
        val value = name?.trim() ?: return false
        return value.isNotEmpty() && namePattern.matches(value)
    }

    fun validateString(value: String?, defaultValue: String): String {
        // Blank or whitespace-only input also gets the default.
        return if (value.isNullOrBlank()) defaultValue else value
    }
}
