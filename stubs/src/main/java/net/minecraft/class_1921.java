// Stand-in for Minecraft's RenderLayer, so the mod runs here: a name and a texture, one instance per pair.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {
	private static final Map<String, class_1921> LAYERS = new HashMap<>();
	public final String name;
	public final class_2960 texture;

	private class_1921(String name, class_2960 texture) { this.name = name; this.texture = texture; }

	private static class_1921 of(String name, class_2960 texture) {
		return LAYERS.computeIfAbsent(name + "|" + texture, k -> new class_1921(name, texture));
	}

	public static class_1921 method_23578(class_2960 texture) { return of("entity_cutout", texture); } // getEntityCutout

	public static class_1921 method_23593() { return of("lightning", null); } // getLightning

	@Override
	public String toString() { return name + (texture == null ? "" : "(" + texture + ")"); }
}
