// Stand-in for Minecraft's MutableText, so the mod runs here.
package net.minecraft;

public class class_5250 implements class_2561 {
	private final StringBuilder text;
	public class_5250(String s) { text = new StringBuilder(s); }
	public String getString() { return text.toString(); }
	public class_5250 method_27692(class_124 f) { return this; } // formatted
	public String toString() { return getString(); }
}
