// Stand-in for the PayTabs payment SDK's internals (not served): shows a short message.
package helpers

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
