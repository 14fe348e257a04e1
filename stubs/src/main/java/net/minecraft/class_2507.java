// Stand-in for Minecraft's NbtIo, so the mod runs here.
package net.minecraft;

import java.io.*;

// Binary NBT: a named root compound (empty name).
public class class_2507 {
	public static class_2487 method_10627(DataInput in) throws IOException {
		byte t = in.readByte();
		if (t == 0) return new class_2487();
		in.readUTF();
		if (t != 10) throw new IOException("Root tag must be a named compound tag");
		return (class_2487) class_2520.read(t, in, 0);
	}
	public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
		out.writeByte(10); out.writeUTF(""); nbt.write(out);
	}
}
