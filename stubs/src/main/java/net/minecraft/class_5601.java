// Stand-in for Minecraft's EntityModelLayer, so the mod runs here.
package net.minecraft;

import java.util.Objects;

public class class_5601 {
	private final class_2960 id;
	private final String name;

	public class_5601(class_2960 id, String name) { this.id = id; this.name = name; }

	@Override
	public boolean equals(Object o) { return o instanceof class_5601 l && l.id.equals(id) && l.name.equals(name); }

	@Override
	public int hashCode() { return Objects.hash(id, name); }

	@Override
	public String toString() { return id + "#" + name; }
}
