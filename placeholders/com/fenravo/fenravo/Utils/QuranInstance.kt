package com.fenravo.fenravo.Utils

import android.content.Context
import android.widget.Toast

/**
 * Placeholder: the Quran reader is not built yet (the main-shell issue writes QuranInstance);
 * opening it only names itself.
 */
object QuranInstance {

    fun openQuranScreen(context: Context) {
        Toast.makeText(context, "QuranInstance", Toast.LENGTH_SHORT).show()
    }

    fun logout() {
    }
}
