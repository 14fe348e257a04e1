// Stand-in for Minecraft's NbtElement, so the mod runs here.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public interface class_2520 {
	byte method_10711();
	void write(DataOutput out) throws IOException;

	static class_2520 read(byte type, DataInput in, int depth) throws IOException {
		if (depth > 512) throw new IOException("NBT too deep");
		switch (type) {
			case 9: return class_2499.readPayload(in, depth);
			case 10: return class_2487.readPayload(in, depth);
			case 1: return new Value(type, in.readByte());
			case 2: return new Value(type, in.readShort());
			case 3: return new Value(type, in.readInt());
			case 4: return new Value(type, in.readLong());
			case 5: return new Value(type, in.readFloat());
			case 6: return new Value(type, in.readDouble());
			case 8: return new Value(type, in.readUTF());
			case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new Value(type, a); }
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new Value(type, a); }
			case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new Value(type, a); }
			// Type 0, the end tag, throws here; the game reads it as its end element.
			default: throw new IOException("Bad NBT type " + type);
		}
	}

	// every non-container tag: byte, short, int, long, float, double, byte[], string, int[], long[]
	final class Value implements class_2520 {
		final byte type;
		final Object v;
		public Value(byte type, Object v) { this.type = type; this.v = v; }
		public byte method_10711() { return type; }
		Number num() { return v instanceof Number n ? n : 0; }
		public void write(DataOutput out) throws IOException {
			switch (type) {
				case 1 -> out.writeByte((Byte) v);
				case 2 -> out.writeShort((Short) v);
				case 3 -> out.writeInt((Integer) v);
				case 4 -> out.writeLong((Long) v);
				case 5 -> out.writeFloat((Float) v);
				case 6 -> out.writeDouble((Double) v);
				case 8 -> out.writeUTF((String) v);
				case 7 -> { byte[] a = (byte[]) v; out.writeInt(a.length); out.write(a); }
				case 11 -> { int[] a = (int[]) v; out.writeInt(a.length); for (int x : a) out.writeInt(x); }
				case 12 -> { long[] a = (long[]) v; out.writeInt(a.length); for (long x : a) out.writeLong(x); }
			}
		}
		public boolean equals(Object o) { return o instanceof Value w && w.type == type && Arrays.deepEquals(new Object[]{v}, new Object[]{w.v}); }
		public int hashCode() { return Arrays.deepHashCode(new Object[]{v}); }
		public String toString() {
			return switch (type) {
				case 1 -> v + "b"; case 2 -> v + "s"; case 4 -> v + "L"; case 5 -> v + "f"; case 6 -> v + "d";
				// Always uses double quotes; the game switches to single quotes when the text
				// holds a double quote.
				case 8 -> "\"" + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
				// Prints plain lists such as [1, 2], without the game's type prefix as in [I;1,2].
				case 7 -> Arrays.toString((byte[]) v); case 11 -> Arrays.toString((int[]) v); case 12 -> Arrays.toString((long[]) v);
				default -> String.valueOf(v);
			};
		}
	}
}
