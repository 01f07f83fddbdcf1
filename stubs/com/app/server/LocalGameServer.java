// Stand-in for the game server, which is not in this tree: a plain localhost server that lets the
// client's network code run. It listens on 127.0.0.1 at the client's setting server.port (TCP and
// UDP), accepts the client, reads each frame [cmd u8][payload length u32 BE][payload] and prints
// one line per frame: transport, command, sub-code (the first payload byte) and the payload bytes.
// It answers nothing: the client has no handler for the server's messages.
package com.app.server;

import com.app.client.Connector;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

public final class LocalGameServer {
    private final ServerSocket tcp;
    private final DatagramSocket udp;
    private final PrintStream out;

    public LocalGameServer(int port, PrintStream out) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        this.tcp = new ServerSocket(port, 50, local);
        this.udp = new DatagramSocket(tcp.getLocalPort(), local);
        this.out = out;
    }

    public int port() {
        return tcp.getLocalPort();
    }

    public void start() {
        daemon(this::accept);
        daemon(this::receive);
    }

    public void close() throws IOException {
        tcp.close();
        udp.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket client = tcp.accept();
                daemon(() -> serve(client));
            }
        } catch (IOException closed) {
        }
    }

    private void serve(Socket client) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()))) {
            while (true) {
                byte cmd = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                print("tcp", cmd, payload);
            }
        } catch (IOException closed) {
        }
    }

    private void receive() {
        byte[] buffer = new byte[65535];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                ByteBuffer frame = ByteBuffer.wrap(packet.getData(), 0, packet.getLength());
                byte cmd = frame.get();
                byte[] payload = new byte[frame.getInt()];
                frame.get(payload);
                print("udp", cmd, payload);
            }
        } catch (IOException closed) {
        }
    }

    private void print(String transport, byte cmd, byte[] payload) {
        StringBuilder line = new StringBuilder(transport).append(" cmd=").append(cmd & 0xff)
                .append(" sub=").append(payload.length > 0 ? String.valueOf(payload[0]) : "-").append(" bytes=");
        for (int i = 0; i < payload.length; i++) {
            line.append(i > 0 ? " " : "").append(String.format("%02x", payload[i]));
        }
        out.println(line);
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        LocalGameServer server = new LocalGameServer(Connector.port, System.out);
        System.out.println("game server stand-in listening on 127.0.0.1:" + server.port());
        server.start();
        Thread.currentThread().join();
    }
}
