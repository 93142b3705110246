/*
 * Maps Language to its stored codes and back. languageCode gives the stored code, languageCodeApp
 * falls back to the device locale for empty, and getLanguage searches the non-empty languages for
 * a matching code.
 */
package com.fenravo.common

import java.util.Locale

/** The code the app stores and sends for a language ("" for none). */
val Language.languageCode: String
    get() = when (this) {
        Language.arabic -> "ar"
        Language.english -> "en"
        Language.french -> "fr"
        Language.urdu -> "ur"
        // getLanguage also accepts "id" for this language, so both "in" and "id" map back here; a
        // null code matches nothing and gives empty.
        Language.indonesia -> "in"
        Language.empty -> ""
    }

/** The locale the screens are shown in: the device's language when none is chosen. */
val Language.languageCodeApp: String
    get() = if (this == Language.empty) Locale.getDefault().language else languageCode

/** The language of a stored or locale code; unknown codes give Language.empty. */
fun getLanguage(code: String?): Language =
    Language.values().firstOrNull { it != Language.empty && it.languageCode == code }
        ?: if (code == "id") Language.indonesia else Language.empty
