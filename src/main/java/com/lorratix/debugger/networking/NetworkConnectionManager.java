package com.lorratix.debugger.networking;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Holds the WebSocket connection to the debugger server. The server's URI comes from the system
 * property "debugger.url"; by default it is a port on localhost, which a desktop debugger reaches
 * through adb reverse.
 */
public class NetworkConnectionManager {
    private static final String TAG = "NetworkConnection";
    private static final String URL_PROPERTY = "debugger.url";
    private static final String DEFAULT_URL = "ws://localhost:8097";

    private static NetworkConnectionManager sInstance;
    private WebSocketClient mClient;

    private NetworkConnectionManager() {
    }

    public static synchronized NetworkConnectionManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkConnectionManager();
        }
        return sInstance;
    }

    /**
     * A malformed URI throws before anything is opened. The connection itself is opened on the
     * client's own thread, so this returns at once.
     */
    public void connect() throws URISyntaxException {
        URI uri = new URI(System.getProperty(URL_PROPERTY, DEFAULT_URL));
        mClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                Log.d(TAG, "connected to " + getURI());
            }

            @Override
            public void onMessage(String message) {
                Log.d(TAG, "message: " + message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.d(TAG, "closed: " + code + " " + reason);
            }

            @Override
            public void onError(Exception ex) {
                Log.e(TAG, "connection error", ex);
            }
        };
        mClient.connect();
    }
}
