// Stand-in for Minecraft's Identifier, so the mod runs here.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
	private final String namespace, path;
	public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
	public class_2960(String id) {
		int i = id.indexOf(':');
		// Unlike the game, names go unchecked and ":x" gets an empty namespace, not minecraft.
		this.namespace = i < 0 ? "minecraft" : id.substring(0, i);
		this.path = i < 0 ? id : id.substring(i + 1);
	}
	public String method_12836() { return namespace; }
	public String method_12832() { return path; }
	public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	public int compareTo(class_2960 o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
	public String toString() { return namespace + ":" + path; }
}
