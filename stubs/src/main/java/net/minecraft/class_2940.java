// Stand-in for Minecraft's TrackedData, so the mod runs here.
package net.minecraft;

public class class_2940<T> {
	private final int id;
	private final class_2941<T> handler;
	public class_2940(int id, class_2941<T> handler) { this.id = id; this.handler = handler; }
	public int method_12713() { return id; }
	public class_2941<T> method_12712() { return handler; }
	public boolean equals(Object o) { return o instanceof class_2940<?> d && d.id == id; }
	public int hashCode() { return id; }
}
