// Stand-in for the unserved AndExoPlayer library: the aspect-ratio choices the app uses.
package com.potyvideo.library.globalEnums;

public enum EnumAspectRatio {
    ASPECT_1_1,
    ASPECT_MP3
}
