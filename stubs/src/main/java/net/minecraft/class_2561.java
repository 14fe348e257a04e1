// Stand-in for Minecraft's Text, so the mod runs here.
package net.minecraft;

public interface class_2561 {
	String getString();
	static class_5250 method_43470(String s) { return new class_5250(s); }
	static class_2561 method_30163(String s) { return new class_5250(s); }
}
