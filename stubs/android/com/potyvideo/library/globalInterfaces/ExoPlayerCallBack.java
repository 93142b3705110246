// Stand-in for the unserved AndExoPlayer library (the project's fork): the player callback.
package com.potyvideo.library.globalInterfaces;

import com.potyvideo.library.AndExoPlayerView;

public interface ExoPlayerCallBack {

    void onPlay();

    void onPlay(AndExoPlayerView andExoPlayerView, int position);

    void onError();
}
