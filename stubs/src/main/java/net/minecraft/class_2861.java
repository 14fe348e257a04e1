// Stand-in for Minecraft's RegionFile, so the mod runs here.
package net.minecraft;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

// Anvil layout: 4 KiB sectors; header of 1024 locations (offset << 8 | sectors) and 1024 timestamps;
// each chunk is [int length][byte compression (1 gzip, 2 zlib, 3 none)][data].
public class class_2861 implements AutoCloseable {
	private static final int SECTOR = 4096;
	private final FileChannel channel;
	private final int[] locations = new int[1024], timestamps = new int[1024];

	public class_2861(Path file, Path directory, boolean dsync) throws IOException {
		// dsync and directory are ignored; the game honours DSYNC and puts oversized chunks in
		// that directory.
		channel = FileChannel.open(file, StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
		if (channel.size() < 2 * SECTOR) { writeHeader(); }
		else {
			ByteBuffer b = ByteBuffer.allocate(2 * SECTOR);
			channel.read(b, 0); b.flip();
			for (int i = 0; i < 1024; i++) locations[i] = b.getInt();
			for (int i = 0; i < 1024; i++) timestamps[i] = b.getInt();
		}
	}
	private static int index(class_1923 pos) { return (pos.field_9181 & 31) + (pos.field_9180 & 31) * 32; }
	private synchronized void writeHeader() throws IOException {
		ByteBuffer b = ByteBuffer.allocate(2 * SECTOR);
		for (int l : locations) b.putInt(l);
		for (int t : timestamps) b.putInt(t);
		b.flip(); channel.write(b, 0);
	}
	public synchronized boolean method_12423(class_1923 pos) { return locations[index(pos)] != 0; }

	// null when the slot is empty
	public synchronized DataInputStream method_21873(class_1923 pos) throws IOException {
		int loc = locations[index(pos)];
		if (loc == 0) return null;
		ByteBuffer head = ByteBuffer.allocate(5);
		channel.read(head, (long) (loc >> 8) * SECTOR); head.flip();
		int len = head.getInt() - 1; byte type = head.get();
		ByteBuffer data = ByteBuffer.allocate(len);
		channel.read(data, (long) (loc >> 8) * SECTOR + 5);
		// Compression bytes other than 1 and 2 read as raw; the game rejects unknown ones with
		// null.
		InputStream in = new ByteArrayInputStream(data.array());
		in = switch (type) { case 1 -> new GZIPInputStream(in); case 2 -> new InflaterInputStream(in); default -> in; };
		return new DataInputStream(new BufferedInputStream(in));
	}

	// the chunk is written (zlib) when the stream is closed
	public DataOutputStream method_21881(class_1923 pos) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream() {
			public void close() throws IOException { store(pos, toByteArray()); }
		};
		return new DataOutputStream(new DeflaterOutputStream(bytes));
	}
	private synchronized void store(class_1923 pos, byte[] data) throws IOException {
		int i = index(pos), need = (data.length + 5 + SECTOR - 1) / SECTOR;
		int old = locations[i];
		// Reuses the old slot only if big enough, else appends at file end; the game allocates
		// from a free-sector map.
		int start = old != 0 && (old & 0xFF) >= need ? old >> 8 : (int) Math.max(2, (channel.size() + SECTOR - 1) / SECTOR);
		ByteBuffer b = ByteBuffer.allocate(need * SECTOR);
		b.putInt(data.length + 1).put((byte) 2).put(data);
		b.position(0); channel.write(b, (long) start * SECTOR);
		locations[i] = start << 8 | need;
		timestamps[i] = (int) (System.currentTimeMillis() / 1000);
		writeHeader();
	}
	public void close() throws IOException { writeHeader(); channel.close(); }
}
