// Stand-in for Minecraft's TrackedData, so the mod runs here.
package net.minecraft;

public class class_2940<T> {
	private final int id;
	public class_2940(int id, class_2941<T> handler) { this.id = id; }
	public int method_12713() { return id; }
	public boolean equals(Object o) { return o instanceof class_2940<?> d && d.id == id; }
	public int hashCode() { return id; }
}
