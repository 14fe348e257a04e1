// Stand-in for Minecraft's ModelIdentifier, so the mod runs here: namespace:path#variant.
package net.minecraft;

import java.util.Objects;

public class class_1091 {
	private final String namespace, path, variant;

	/**
	 * No character checks run here, while Minecraft's constructor rejects an invalid namespace or
	 * path.
	 */
	public class_1091(String namespace, String path, String variant) {
		this.namespace = namespace;
		this.path = path;
		this.variant = variant;
	}

	public String method_12836() { return namespace; } // getNamespace
	public String method_12832() { return path; } // getPath
	public String method_4740() { return variant; } // getVariant

	@Override
	public boolean equals(Object o) {
		return o instanceof class_1091 m && m.namespace.equals(namespace) && m.path.equals(path) && m.variant.equals(variant);
	}

	@Override
	public int hashCode() { return Objects.hash(namespace, path, variant); }

	@Override
	public String toString() { return namespace + ":" + path + "#" + variant; }
}
