// Stand-in for Minecraft's NbtList, so the mod runs here.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> list = new ArrayList<>();
	private byte type;
	public byte method_10711() { return 9; }
	public byte method_10601() { return type; }
	public void write(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : type); out.writeInt(list.size());
		for (class_2520 e : list) e.write(out);
	}
	static class_2499 readPayload(DataInput in, int depth) throws IOException {
		class_2499 l = new class_2499();
		byte t = in.readByte(); int n = in.readInt();
		l.type = t;
		// Unlike the game's reader, no byte-size budget is tracked; only the depth limit in
		// class_2520.read bounds the input.
		for (int i = 0; i < n; i++) l.list.add(class_2520.read(t, in, depth + 1));
		return l;
	}
	public int size() { return list.size(); }
	public class_2520 get(int i) { return list.get(i); }
	public class_2520 set(int i, class_2520 e) { check(e); return list.set(i, e); }
	public void add(int i, class_2520 e) { check(e); list.add(i, e); }
	public class_2520 remove(int i) { return list.remove(i); }
	private void check(class_2520 e) {
		if (list.isEmpty()) type = e.method_10711();
		else if (e.method_10711() != type) throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type);
	}
	public class_2487 method_10602(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof class_2487 c ? c : new class_2487(); }
}
