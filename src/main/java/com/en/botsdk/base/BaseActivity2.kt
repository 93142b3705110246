package com.en.botsdk.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.en.botsdk.Constants
import com.en.botsdk.ui.ChatBotConfig

/** Base of the SDK's chat screen: lays the screen out right-to-left when the config asks for RTL. */
open class BaseActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ChatBotConfig.getInstance().languageAlignment == Constants.LanguageAlignment.RTL) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }
}
