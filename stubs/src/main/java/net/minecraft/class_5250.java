// Stand-in for Minecraft's MutableText, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final StringBuilder text;
	private final List<class_124> formatting = new ArrayList<>();
	public class_5250(String s) { text = new StringBuilder(s); }
	public String getString() { return text.toString(); }
	public List<class_124> formatting() { return formatting; }
	public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }
	public String toString() { return getString(); }
}
