package com.fenravo.common.ViewModel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's connection state, as LiveData, while it has active observers. The screens read it
 * as an int: 0 no connection (calls are refused), 1 a network that has not proved it reaches the
 * internet (calls ask first), 2 a working connection.
 */
public class ConnectionStateMonitor extends LiveData<Integer> {

    public static final int NO_CONNECTION = 0;
    public static final int POOR_CONNECTION = 1;
    public static final int CONNECTED = 2;

    private final ConnectivityManager connectivityManager;
    private final Map<Network, Boolean> networks = new ConcurrentHashMap<>();
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            networks.put(network, capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
            postValue(currentState());
        }

        @Override
        public void onLost(Network network) {
            networks.remove(network);
            postValue(currentState());
        }
    };

    private int currentState() {
        if (networks.isEmpty()) {
            return NO_CONNECTION;
        }
        return networks.containsValue(Boolean.TRUE) ? CONNECTED : POOR_CONNECTION;
    }

    public ConnectionStateMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, callback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(callback);
        networks.clear();
    }
}
