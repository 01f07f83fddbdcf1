package com.app.cache2;

import com.quasavik.network.io.Message;

import java.io.Serializable;
import java.util.Arrays;

public class DataNetwork implements Serializable {

	public byte cmd;
	public byte[] data;

	public DataNetwork() {

	}

	/**
	 * Keeps the command byte and the payload array that the message returns, so the object can be
	 * serialized apart from the message.
	 */
	public DataNetwork(Message message) {

		this.cmd = message.getCommand();
		this.data = message.getData();

	}

	@Override
	public String toString() {
		// Prints every payload byte.
		return "DataNetwork{" + "cmd=" + cmd + ", data=" + Arrays.toString(data) + '}';
	}

}
