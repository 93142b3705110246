// Stand-in for the OpenTok SDK (its implementation is native and not served): where the app
// installs its audio device (there is no audio to route, so nothing is done with it).
package com.opentok.android;

public class AudioDeviceManager {

    public static void setAudioDevice(BaseAudioDevice device) {
    }
}
