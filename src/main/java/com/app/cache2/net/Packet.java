/*
 * Mutable pair of an int command and its byte payload.
 */
package com.app.cache2.net;

public final class Packet {

	public int cmd;
	public byte[] data;

}
