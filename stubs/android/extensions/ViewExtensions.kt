// Stand-in for the PayTabs payment SDK's internals (not served): shows or hides a view.
package extensions

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
