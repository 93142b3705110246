// Stand-in for the OpenTok SDK (its implementation is native and not served): the type of an audio
// device the app installs (the stand-in carries no audio).
package com.opentok.android;

public abstract class BaseAudioDevice {
}
