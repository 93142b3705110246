package com.en.botsdk.ui

import android.os.Bundle
import com.en.botsdk.R
import com.en.botsdk.base.BaseActivity2

class ChatActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bot_container)
        // Adds a fresh ChatFragment on first creation only; after recreation the restored
        // fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, ChatFragment()).commit()
        }
    }
}
