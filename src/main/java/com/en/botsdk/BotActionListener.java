/*
 * Callback contract for three actions: sending title, payload and message; carousel button exit;
 * file URL download.
 */
package com.en.botsdk;

import com.en.botsdk.models.CarouselButton;

public interface BotActionListener {
    void sendOptionPayloadToBot(String title, String payload, String message);

    void exitItemClick(CarouselButton cc);

    void onDownloadFileClick(String strUrl);
}
