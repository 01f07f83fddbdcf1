/*
 * Serializable holder pairing a one-byte command with a byte payload, set directly or built from a
 * ByteStream.
 */
package com.app.cache2;

import com.quasavik.a.a.ByteStream;

import java.io.Serializable;
import java.util.Arrays;

public class DataNetwork implements Serializable {

	public byte cmd;
	public byte[] data;

	public DataNetwork() {

	}

	/**
	 * Takes cmd from the stream's flag and data from its bytes.
	 */
	public DataNetwork(ByteStream message) {

		this.cmd = message.getFlag();
		this.data = message.toBytes();

	}

	@Override
	public String toString() {
		return "DataNetwork{" + "cmd=" + cmd + ", data=" + Arrays.toString(data) + '}';
	}

}
