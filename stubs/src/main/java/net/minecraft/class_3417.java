// Stand-in for Minecraft's SoundEvents, so the mod runs here.
package net.minecraft;

/**
 * Only three of the game's sounds exist here.
 */
public class class_3417 {
	public static final class_3414 field_14879 = reg("entity.enderman.teleport");
	public static final class_3414 field_14865 = reg("entity.lightning_bolt.thunder");
	public static final class_3414 field_14956 = reg("entity.lightning_bolt.impact");
	private static class_3414 reg(String id) { class_2960 i = new class_2960(id); return class_2378.method_10230(class_7923.field_41172, i, class_3414.method_47908(i)); }
}
