/*
 * Follows uploaded media from the chat to the screens that show it. A file attached in the chat
 * goes to the test server and comes back as a message with a play or open link, and tapping that
 * link starts the next activity. Each test reads the started intent and checks its target class
 * and URL extra. It then builds that activity with Robolectric from the same intent and checks
 * what the activity loaded. ShadowMediaPlayer is given media info for the audio URL, so the player
 * can prepare without a real media file.
 */
package com.en.botsdk.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.en.botsdk.BotTestSupport;
import com.en.botsdk.PlayAudioActivity;
import com.en.botsdk.R;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** An uploaded audio or video comes back as a message that plays on its screen; a link opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    @Rule
    public final BotTestSupport bot = new BotTestSupport();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void audioMessagePlaysOnTheAudioScreen() throws Exception {
        ChatActivity chat = bot.launch();
        byte[] sound = {1, 2, 3, 4, 5};
        File clip = folder.newFile("clip.mp3");
        Files.write(clip.toPath(), sound);

        BotTestSupport.attach(chat, clip);
        BotTestSupport.waitForText(chat, "▶ Play audio").performClick();

        Intent intent = AppTestSupport.waitForNextActivity(chat);
        String url = intent.getStringExtra("url");
        assertEquals(PlayAudioActivity.class.getName(), intent.getComponent().getClassName());
        // The URL is built from the server's base, a media path for audio, and the original file
        // name at the end.
        assertTrue(url.startsWith(bot.server.baseUrl() + "/media/audio/") && url.endsWith("/clip.mp3"));
        // The single stored upload holds exactly the bytes written to the file above.
        assertArrayEquals(sound, bot.server.store.uploads.values().iterator().next().bytes);
        // a slow source: it takes two seconds to prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 2000));
        // MediaInfo(5000, 2000) sets a 5000 ms duration and a 2000 ms preparation delay. It is
        // registered before the player screen is built, so the source that screen sets resolves to
        // this entry.
        PlayAudioActivity player = Robolectric.buildActivity(PlayAudioActivity.class, intent).setup().get();
        assertEquals("clip.mp3", ((TextView) player.findViewById(R.id.tv_audio_name)).getText().toString());
        // Robolectric's clock moves only when the looper is told to idle. An unchanged uptime
        // after the click therefore means the click returned without waiting on the player.
        long tapped = SystemClock.uptimeMillis();
        player.findViewById(R.id.btn_audio_action).performClick();
        // The button's tag turns to the pause icon at once, before the source has been prepared.
        assertEquals(R.drawable.ic_pause_black_24dp, player.findViewById(R.id.btn_audio_action).getTag());
        // the tap does not hold the screen; playback starts once the source is ready
        assertEquals(tapped, SystemClock.uptimeMillis());
        // Idling the main looper for the two-second preparation delay lets preparation finish. The
        // seek bar's maximum then equals the 5000 ms duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5000, ((SeekBar) player.findViewById(R.id.sb_audio_progress)).getMax());
    }

    @Test
    public void videoMessagePlaysOnTheVideoScreen() throws Exception {
        ChatActivity chat = bot.launch();
        File clip = folder.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[] {9, 8, 7});

        BotTestSupport.attach(chat, clip);
        BotTestSupport.waitForText(chat, "▶ Play video").performClick();

        Intent intent = AppTestSupport.waitForNextActivity(chat);
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").startsWith(bot.server.baseUrl() + "/media/video/"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoview);
        // The video view is handed exactly the URL that the intent carried.
        assertEquals(intent.getStringExtra("url"), shadowOf(video).getVideoURIString());
    }

    @Test
    public void webLinkOpensOnTheWebScreen() {
        ChatActivity chat = bot.launch();

        // The test expects the server to answer a message starting with "link" with a page link
        // named by the rest of the text.
        BotTestSupport.send(chat, "link Opening hours");
        BotTestSupport.waitForText(chat, "Here is the page \"Opening hours\".");
        BotTestSupport.waitForExactText(chat, "Open Opening hours").performClick();

        Intent intent = AppTestSupport.waitForNextActivity(chat);
        assertEquals(ChatWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The space in the page name appears percent-encoded as %20 in the expected URL.
        String url = bot.server.baseUrl() + "/pages/Opening%20hours";
        // This screen reads its address from an extra named "URL", unlike the lower-case "url" of
        // the media screens.
        assertEquals(url, intent.getStringExtra("URL"));
        ChatWebViewActivity page = Robolectric.buildActivity(ChatWebViewActivity.class, intent).setup().get();
        // The web view loads the URL unchanged, encoding included.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view_engati)).getLastLoadedUrl());
    }
}
