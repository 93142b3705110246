/*
 * Subclasses the OpenTok SDK's BaseAudioDevice so that the call screens can hand the SDK a device
 * object built from any context.
 */
package com.fenravo.common.SinchEx;

import android.content.Context;

import com.opentok.android.BaseAudioDevice;

/**
 * The audio device the call screens install in the OpenTok SDK once the microphone permission is
 * granted: the SDK's device type, which needs nothing of the screen that makes it.
 */
public class CustomAudioDevice extends BaseAudioDevice {

    public CustomAudioDevice(Context context) {
    }
}
