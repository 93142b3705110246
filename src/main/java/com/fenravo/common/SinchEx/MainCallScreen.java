/*
 * Registers a callback on the default network between onStart and onStop. Each change becomes a
 * quality level passed to the subclass's StatusChanged, always on the UI thread. Subclasses also
 * supply OpenBackground to bring the call back to the front.
 */
package com.fenravo.common.SinchEx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.fenravo.common.base.BaseActivity;

/**
 * Base of the two call screens (Agora and OpenTok). While the screen is started it watches the
 * network and reports its quality to {@link #StatusChanged}: 0 no internet, 1 low, 2 good.
 */
public abstract class MainCallScreen extends BaseActivity {

    /** Below this downstream bandwidth the connection counts as low (the video-quality limit of the call screens). */
    private static final int LOW_BANDWIDTH_KBPS = 150;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
            // Example: 100 kbps gives 1 (low); 150 kbps and above gives 2 (good).
            int level = capabilities.getLinkDownstreamBandwidthKbps() < LOW_BANDWIDTH_KBPS ? 1 : 2;
            // The callback runs on a ConnectivityManager thread, so the level is posted to the UI
            // thread before subclasses touch views.
            runOnUiThread(() -> StatusChanged(level));
        }

        @Override
        public void onLost(@NonNull Network network) {
            runOnUiThread(() -> StatusChanged(0));
        }
    };

    /** The network quality changed: 0 no internet, 1 low, 2 good. */
    protected abstract void StatusChanged(int level);

    /** Brings this call screen back to the front. */
    public abstract void OpenBackground();

    @Override
    protected void onStart() {
        super.onStart();
        connectivity().registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onStop() {
        // Unregistering the same instance that onStart registered keeps starts and stops paired,
        // so a screen never holds two registrations.
        connectivity().unregisterNetworkCallback(networkCallback);
        super.onStop();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
