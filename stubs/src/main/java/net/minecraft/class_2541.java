// Stand-in for Minecraft's VineBlock, so the mod runs here.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

// One face property per side a vine hangs on (every side but down); a side can hold it when the block there is solid.
public class class_2541 extends class_2248 {
	private static final Map<class_2350, class_2746> FACES = new EnumMap<>(class_2350.class);
	static { for (class_2350 side : class_2350.values()) if (side != class_2350.field_11033) FACES.put(side, class_2746.method_11825(side.method_10151())); }

	public class_2541(class_4970.class_2251 settings) { super(settings); }
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { FACES.values().forEach(builder::method_11667); }
	public static class_2746 method_10828(class_2350 side) { return FACES.get(side); } // getFacingProperty
	public static boolean method_10821(class_1922 world, class_2338 pos, class_2350 side) { return world.method_8320(pos).method_26212(world, pos); } // shouldConnectTo
}
