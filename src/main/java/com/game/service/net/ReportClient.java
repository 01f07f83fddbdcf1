package com.game.service.net;

import com.game.client.net.CommandSender;
import com.quasavik.a.a.ByteStream;

/** The bar panel's requests: take the next reached reward of a track, or its last one (cmd 27, subs 77 and 78). */
public final class ReportClient {
    private static ReportClient instance;

    public static ReportClient sendReport() {
        // Made on first use with no locking, so call it from one thread.
        if (instance == null) {
            instance = new ReportClient();
        }
        return instance;
    }

    public final void sendRef(int track) {
        send(77, track);
    }

    public final void sendFinalRef(int track) {
        send(78, track);
    }

    private void send(int sub, int track) {
        // Command 27; the body is the sub code (77 or 78) as a byte, then the track as an int.
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(sub);
            ms.writeInt(track);
            CommandSender.getInstance().dispatch(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
}
