// Stand-in for Minecraft's NbtIo, so the mod runs here.
package net.minecraft;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Binary NBT: a named root compound (empty name), uncompressed or gzip.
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
	public static class_2487 method_10629(InputStream in) throws IOException {
		return method_10627(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
	}
	public static void method_10634(class_2487 nbt, OutputStream out) throws IOException {
		DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
		method_10628(nbt, d); d.close();
	}
	public static class_2487 method_10633(File f) throws IOException { try (InputStream in = new FileInputStream(f)) { return method_10629(in); } }
	public static void method_10630(class_2487 nbt, File f) throws IOException { try (OutputStream out = new FileOutputStream(f)) { method_10634(nbt, out); } }
}
