/*
 * Callback that receives a size and a list of UserMessage items.
 */
package com.en.botsdk;

import com.en.botsdk.ui.models.UserMessage;

import java.util.List;

public interface MessagesListener {
    void onMessagesLoaded(int size, List<? extends UserMessage> list);
}
