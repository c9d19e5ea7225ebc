/*
 * Starts a local WebSocket server on a free loopback port, points Debugger.initialize at it
 * through the debugger.url system property, and checks that a client connection arrives and that
 * the given context is kept. Two latches let the test thread wait for the server's onStart and
 * onOpen callbacks, which run on the server's own threads. The second case passes a URI with a
 * space in the host. It expects the context to be stored even though no connection can be made.
 */
package com.lorratix.debugger;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 28: Debugger.initialize keeps the context and connects to the debugger server. */
@RunWith(RobolectricTestRunner.class)
public class DebuggerTest {
    private final CountDownLatch started = new CountDownLatch(1);
    private final CountDownLatch connected = new CountDownLatch(1);
    /**
     * Port 0 lets the system pick a free port, so the real port is read from the server only after
     * it has started.
     */
    private final WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { connected.countDown(); }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
        @Override public void onMessage(WebSocket conn, String message) { }
        @Override public void onMessage(WebSocket conn, ByteBuffer message) { }
        @Override public void onError(WebSocket conn, Exception ex) { }
        @Override public void onStart() { started.countDown(); }
    };

    @After
    public void stop() throws InterruptedException {
        // System properties are shared by the whole process, so clearing this one keeps one test's
        // URL out of the next.
        System.clearProperty("debugger.url");
        server.stop(1000);
    }

    @Test
    public void initializeConnectsToTheServerInTheSetting() throws InterruptedException {
        server.start();
        // Waiting for onStart first means the server is listening and its port is bound before the
        // URL is built from getPort.
        assertTrue(started.await(10, TimeUnit.SECONDS));
        System.setProperty("debugger.url", "ws://127.0.0.1:" + server.getPort());
        Context context = RuntimeEnvironment.getApplication();

        Debugger.initialize(context);

        assertTrue(connected.await(10, TimeUnit.SECONDS));
        assertSame(context, Debugger.getContext());
    }

    @Test
    public void malformedUriIsPrintedAndContextStays() {
        System.setProperty("debugger.url", "ws://bad host:1");
        Context context = RuntimeEnvironment.getApplication();

        Debugger.initialize(context);

        assertSame(context, Debugger.getContext());
    }
}
