// Stand-in for Minecraft's PacketByteBuf, so the mod runs here.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

// a growable byte buffer with separate reader and writer indices (big-endian, like the game)
public class class_2540 {
	private byte[] data = new byte[64];
	private int reader, writer;
	public int readableBytes() { return writer - reader; }
	private void ensure(int n) { if (writer + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writer + n)); }
	private void need(int n) { if (reader + n > writer) throw new IndexOutOfBoundsException("readerIndex(" + reader + ") + length(" + n + ") exceeds writerIndex(" + writer + ")"); }

	public class_2540 writeByte(int v) { ensure(1); data[writer++] = (byte) v; return this; }
	public class_2540 writeBytes(byte[] b) { ensure(b.length); System.arraycopy(b, 0, data, writer, b.length); writer += b.length; return this; }
	public byte readByte() { need(1); return data[reader++]; }
	public byte[] readBytes(int n) { need(n); byte[] b = Arrays.copyOfRange(data, reader, reader + n); reader += n; return b; }
	public class_2540 writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
	public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
	public class_2540 writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
	public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
	public class_2540 writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
	public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
	public class_2540 method_10804(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
	public int method_10816() { int v = 0, s = 0; byte b; do { b = readByte(); v |= (b & 0x7F) << s; s += 7; } while ((b & 0x80) != 0 && s < 35); return v; }
	public class_2540 method_10814(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); method_10804(b.length); return writeBytes(b); }
	public String method_19772() { return new String(readBytes(method_10816()), StandardCharsets.UTF_8); }
	public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }
	public class_2960 method_10810() { return new class_2960(method_19772()); }
	public class_2540 method_10797(UUID u) { return writeLong(u.getMostSignificantBits()).writeLong(u.getLeastSignificantBits()); }
	public UUID method_10790() { return new UUID(readLong(), readLong()); }
}
