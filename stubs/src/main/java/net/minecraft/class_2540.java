// Stand-in for Minecraft's PacketByteBuf, so the mod runs here.
package net.minecraft;

import java.util.Arrays;

// a growable byte buffer with separate reader and writer indices (big-endian, like the game)
public class class_2540 {
	private byte[] data = new byte[64];
	private int reader, writer;
	private void ensure(int n) { if (writer + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writer + n)); }
	private void need(int n) { if (reader + n > writer) throw new IndexOutOfBoundsException("readerIndex(" + reader + ") + length(" + n + ") exceeds writerIndex(" + writer + ")"); }

	public class_2540 writeByte(int v) { ensure(1); data[writer++] = (byte) v; return this; }
	public byte readByte() { need(1); return data[reader++]; }
	public class_2540 writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
	public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
	public class_2540 writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
	public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
}
