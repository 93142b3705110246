/*
 * Keeps one lazily made ToneGenerator and a flag for the repeating ring-back tone. Every sound
 * fetches the generator through generator(), and the one-shot sounds stop the ring-back first.
 * stopRingtone releases the generator, so the next sound makes a new one.
 */
package com.fenravo.common.SinchEx;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import timber.log.Timber;

/**
 * The call screens' sounds, played with the platform's tone generator on the voice-call stream:
 * the ring-back tone while the teacher's phone rings, a short tone when the call ends and an error
 * tone when the teacher flags a mistake.
 */
public class AudioPlayer {

    private static final int END_CALL_TONE_MS = 400;
    private static final int ERROR_TONE_MS = 600;

    private ToneGenerator toneGenerator;
    /**
     * True only while the ring-back tone started successfully and has not been stopped; this keeps
     * playProgressTone from restarting a tone that is already playing.
     */
    private boolean progressTonePlaying;

    /** The context is not needed: tones play on the voice-call stream. */
    public AudioPlayer(Context context) {
    }

    /** Starts the ring-back tone; it repeats until stopProgressTone or stopRingtone. */
    public void playProgressTone() {
        if (progressTonePlaying) {
            return;
        }
        ToneGenerator generator = generator();
        if (generator != null) {
            // startTone returns false when the tone cannot start, so the flag stays false and a
            // later call tries again.
            progressTonePlaying = generator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }
    }

    public void stopProgressTone() {
        if (progressTonePlaying && toneGenerator != null) {
            toneGenerator.stopTone();
        }
        progressTonePlaying = false;
    }

    /** Silences any ringing and frees the tone generator (a later sound takes a new one). */
    public void stopRingtone() {
        stopProgressTone();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    public void playEndCallSound() {
        // Stopping first clears the flag, so a later playProgressTone starts the ring-back again
        // instead of returning early.
        stopProgressTone();
        ToneGenerator generator = generator();
        if (generator != null) {
            generator.startTone(ToneGenerator.TONE_PROP_PROMPT, END_CALL_TONE_MS);
        }
    }

    public void playError() {
        stopProgressTone();
        ToneGenerator generator = generator();
        if (generator != null) {
            generator.startTone(ToneGenerator.TONE_SUP_ERROR, ERROR_TONE_MS);
        }
    }

    /** The tone generator, made on first use; null when the device has no audio for it. */
    private ToneGenerator generator() {
        if (toneGenerator == null) {
            try {
                // If construction throws, the field stays null and every sound is silent; the next
                // call tries again.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                Timber.w(e, "No tone generator");
            }
        }
        return toneGenerator;
    }
}
