package com.app.client;

import com.game.network.NetworkState;
import com.quasavik.a.a.ByteStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The client's one connection to the game server. Every Connector is a handle on it: NetClient
 * starts it, the sender fragments queue their requests on it.
 * <p>
 * Each request travels as one frame {@code [cmd u8][payload length u32, big-endian][payload]};
 * TCP carries the queued requests (a writer thread sends them, a reader thread reads the server's
 * frames), and {@link #sendUdp} sends one frame as one datagram. The server's address comes from
 * the settings {@code server.host} and {@code server.port} and is this machine unless they say
 * otherwise.
 */
public final class Connector {
    public static final int DEFAULT_PORT = 19130;
    public static String host = System.getProperty("server.host", "127.0.0.1");
    public static int port = Integer.getInteger("server.port", DEFAULT_PORT);

    /** The requests waiting for the writer, each its command and payload taken when it was queued (the sender closes its message after). */
    private static final LinkedBlockingQueue<com.app.cache2.DataNetwork> queue = new LinkedBlockingQueue<>();
    /**
     * Volatile because the reader and writer threads clear these in close while other threads read
     * them.
     */
    private static volatile boolean started;
    private static volatile Socket socket;
    private static Thread writer;
    private static DatagramSocket udp;

    public boolean isStarted() {
        return started;
    }

    public boolean isConnected() {
        return NetworkState.connected;
    }

    public boolean isActive() {
        return socket != null;
    }

    /**
     * Opens the TCP connection (blocking) and starts its writer and reader; if the server cannot be
     * reached, the connector is left unstarted so that a later start can try again.
     */
    public void start() {
        // Set before the blocking connect, so isStarted already reports true while it is still in
        // progress.
        started = true;
        NetworkState.connecting = true;
        try {
            Socket s = new Socket(host, port);
            s.setTcpNoDelay(true);
            Thread w = new Thread(() -> write(s), "net-writer");
            Thread reader = new Thread(() -> read(s), "net-reader");
            w.setDaemon(true);
            reader.setDaemon(true);
            // writer is assigned before socket. close acts only once socket matches, so it always
            // finds a writer to interrupt.
            writer = w;
            socket = s;
            // Set before the threads start, so a reader that fails at once can still clear it.
            NetworkState.connected = true;
            w.start();
            reader.start();
        } catch (IOException e) {
            // connected stays false here, because every failure comes before it is set.
            started = false;
        } finally {
            NetworkState.connecting = false;
        }
    }

    public void enqueue(ByteStream message) {
        // Requests queued before start wait for the writer. close clears the queue, so anything
        // pending at a disconnect is dropped.
        queue.add(new com.app.cache2.DataNetwork(message));
    }

    public void sendUdp(ByteStream message) throws IOException {
        // The lock stops two callers from each creating a datagram socket.
        synchronized (Connector.class) {
            if (udp == null) {
                udp = new DatagramSocket();
            }
        }
        byte[] frame = frame(new com.app.cache2.DataNetwork(message));
        // The host is resolved on every send, so a new host or port applies to the next datagram.
        udp.send(new DatagramPacket(frame, frame.length, InetAddress.getByName(host), port));
    }

    public void shutdown() {
        // The field is copied once into a local, because close may set it to null in the meantime.
        Socket s = socket;
        if (s != null) {
            close(s);
        }
        synchronized (Connector.class) {
            if (udp != null) {
                udp.close();
                udp = null;
            }
        }
    }

    private static void write(Socket s) {
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            while (true) {
                out.write(frame(queue.take()));
                // Flushes only when the queue is empty, so a burst of requests goes out in one
                // write.
                if (queue.isEmpty()) {
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // An interrupt from close also ends up here. close ignores a socket that is no longer
            // current.
            close(s);
        }
    }

    // No handler for the server's messages is in the tree, so the reader only follows the
    // connection: it reads the server's frames until the server closes it.
    private static void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                in.readByte();
                // Each server frame is a cmd byte, then a length, then that many payload bytes,
                // which are skipped.
                in.skipNBytes(in.readInt());
            }
        } catch (IOException e) {
            close(s);
        }
    }

    private static synchronized void close(Socket s) {
        // Both threads may call close for one socket. Only the first call for the current socket
        // does anything.
        if (socket != s) {
            return;
        }
        socket = null;
        started = false;
        NetworkState.connected = false;
        // Pending requests are dropped rather than sent on a later connection.
        queue.clear();
        writer.interrupt();
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static byte[] frame(com.app.cache2.DataNetwork message) {
        byte[] payload = message.data;
        // ByteBuffer writes the length big-endian. cmd 27 with a 4-byte payload gives a 1 + 4 + 4
        // = 9-byte frame.
        return ByteBuffer.allocate(5 + payload.length).put(message.cmd).putInt(payload.length).put(payload).array();
    }
}
