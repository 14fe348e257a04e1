// Stand-in for Minecraft's NbtCompound, so the mod runs here.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
	/**
	 * Entries keep insertion order here, so writing and key iteration follow it; the game's
	 * compound uses a hash map with no set order.
	 */
	private final Map<String, class_2520> map = new LinkedHashMap<>();
	public byte method_10711() { return 10; }
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, class_2520> e : map.entrySet()) { out.writeByte(e.getValue().method_10711()); out.writeUTF(e.getKey()); e.getValue().write(out); }
		out.writeByte(0);
	}
	static class_2487 readPayload(DataInput in, int depth) throws IOException {
		class_2487 c = new class_2487();
		for (byte t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); c.map.put(k, class_2520.read(t, in, depth + 1)); }
		return c;
	}

	public Set<String> method_10541() { return map.keySet(); }
	public boolean method_10545(String k) { return map.containsKey(k); }
	public byte method_10540(String k) { class_2520 e = map.get(k); return e == null ? 0 : e.method_10711(); }
	// type 99 = any number
	public boolean method_10573(String k, int type) { byte t = method_10540(k); return t == type || type == 99 && t >= 1 && t <= 6; }
	public class_2520 method_10580(String k) { return map.get(k); }
	public class_2520 method_10566(String k, class_2520 v) { return map.put(k, v); }
	public void method_10551(String k) { map.remove(k); }

	private void put(String k, int type, Object v) { map.put(k, new class_2520.Value((byte) type, v)); }
	private Number num(String k) { return map.get(k) instanceof class_2520.Value v ? v.num() : 0; }
	private Object raw(String k, int type) { return map.get(k) instanceof class_2520.Value v && v.type == type ? v.v : null; }
	public void method_10569(String k, int v) { put(k, 3, v); }
	public void method_10548(String k, float v) { put(k, 5, v); }
	public void method_10549(String k, double v) { put(k, 6, v); }
	public void method_10556(String k, boolean v) { put(k, 1, (byte) (v ? 1 : 0)); }
	public void method_10582(String k, String v) { put(k, 8, v); }
	public void method_10539(String k, int[] v) { put(k, 11, v); }
	public void method_25927(String k, UUID u) { method_10539(k, new int[]{(int) (u.getMostSignificantBits() >> 32), (int) u.getMostSignificantBits(), (int) (u.getLeastSignificantBits() >> 32), (int) u.getLeastSignificantBits()}); }
	public byte method_10571(String k) { return num(k).byteValue(); }
	public int method_10550(String k) { return num(k).intValue(); }
	public float method_10583(String k) { return num(k).floatValue(); }
	public double method_10574(String k) { return num(k).doubleValue(); }
	public boolean method_10577(String k) { return method_10571(k) != 0; }
	public String method_10558(String k) { Object o = raw(k, 8); return o == null ? "" : (String) o; }
	public int[] method_10561(String k) { Object o = raw(k, 11); return o == null ? new int[0] : (int[]) o; }
	public boolean method_25928(String k) { return method_10561(k).length == 4; }
	public UUID method_25926(String k) { int[] a = method_10561(k); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
	public class_2487 method_10562(String k) { return map.get(k) instanceof class_2487 c ? c : new class_2487(); }
	public class_2499 method_10554(String k, int type) { return map.get(k) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499(); }

	public boolean equals(Object o) { return o instanceof class_2487 c && c.map.equals(map); }
	public int hashCode() { return map.hashCode(); }
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		// Keys go out bare even when they hold spaces or commas; the game's text form quotes such
		// keys.
		map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
		return b.append('}').toString();
	}
}
