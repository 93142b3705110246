/*
 * Opens the server's quran page in WebViewActivity under the localized title, and clears the web
 * session's cookies on logout.
 */
package com.fenravo.fenravo.Utils

import android.content.Context
import android.webkit.CookieManager
import com.fenravo.common.Constants
import com.fenravo.fenravo.R
import com.fenravo.fenravo.view.WebViewActivity

/**
 * The Quran reader: the server's Quran pages (Constants.SERVER_URL + "quran"), shown in the app's
 * web screen from the side menu, the home links and the "Quran" deep link. The pages keep the
 * reader's place in the web session, which logout forgets.
 */
object QuranInstance {

    fun openQuranScreen(context: Context) {
        WebViewActivity.start(context, Constants.SERVER_URL + "quran", context.getString(R.string.quran))
    }

    fun logout() {
        // Clears every cookie of the app's WebViews, not only those of the Quran pages. The null
        // callback means nothing is told when the asynchronous removal ends.
        CookieManager.getInstance().removeAllCookies(null)
    }
}
