// Stand-in for Minecraft's ModelPartData, so the mod runs here: a part definition tree baked into class_630.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
	private final List<class_5606.Cuboid> cuboids;
	private final class_5603 transform;
	private final Map<String, class_5610> children = new LinkedHashMap<>();

	class_5610(List<class_5606.Cuboid> cuboids, class_5603 transform) {
		this.cuboids = cuboids;
		this.transform = transform;
	}

	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { // addChild
		// Shares the builder's cuboid list, which Minecraft copies.
		class_5610 child = new class_5610(builder.cuboids, transform);
		// A replaced child loses its own children here, whereas Minecraft moves them to the new
		// child.
		children.put(name, child);
		return child;
	}

	public class_630 method_32112(int textureWidth, int textureHeight) { // createPart
		List<class_630.class_628> baked = new ArrayList<>();
		for (class_5606.Cuboid c : cuboids) baked.add(new class_630.class_628(c, textureWidth, textureHeight));
		Map<String, class_630> parts = new LinkedHashMap<>();
		children.forEach((name, data) -> parts.put(name, data.method_32112(textureWidth, textureHeight)));
		class_630 part = new class_630(baked, parts);
		part.method_41921(transform);
		part.method_41923();
		return part;
	}
}
