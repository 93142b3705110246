/*
 * Opens PlayAudioActivity with this listener's URL in the "url" extra when the view is tapped,
 * using the adapter's context.
 */
package com.en.botsdk

import android.content.Intent
import android.view.View

class AudioPlayClickListener
    (private val url: String,
     private val adapter: MessageListAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps do nothing while the adapter has options turned off.
        if (!adapter.optionsEnabled)
            return
        val intent = Intent(adapter.context, PlayAudioActivity::class.java)
        intent.putExtra("url",url)
        adapter.context?.startActivity(intent)
    }

}
