// Stand-in for Minecraft's Blocks, so the mod runs here.
package net.minecraft;

// The vanilla blocks the mod names (plus a few common ones), registered into class_7923 BLOCK.
public class class_2246 {
	public static final class_2248 field_10124 = reg("air", new class_2248(s().method_26250()));
	public static final class_2248 field_10340 = reg("stone", new class_2248(s().method_9632(1.5f)));
	public static final class_2248 field_10566 = reg("dirt", new class_2248(s().method_9632(0.5f)));
	public static final class_2248 field_10219 = reg("grass_block", new class_2248(s().method_9632(0.6f)));
	public static final class_2248 field_9987 = reg("bedrock", new class_2248(s().method_9632(-1f)));
	public static final class_2248 field_10540 = reg("obsidian", new class_2248(s().method_9629(50f, 1200f).method_29292()));
	public static final class_2248 field_10147 = reg("carved_pumpkin", new class_2248(s().method_9632(1f)));
	public static final class_2248 field_10382 = reg("water", new class_2404(class_3610.WATER, s().method_9634().method_51371()));
	public static final class_2248 field_10164 = reg("lava", new class_2404(class_3610.LAVA, s().method_9634().method_51371().method_9631(st -> 15)));
	public static final class_2248 field_10036 = reg("fire", new class_2248(s().method_9634().method_51371().method_9631(st -> 15)));
	public static final class_2248 field_10336 = reg("torch", new class_2248(s().method_9634().method_9631(st -> 14)));
	public static final class_2248 field_10099 = reg("wall_torch", new class_2248(s().method_9634().method_9631(st -> 14)));
	public static final class_2248 field_22092 = reg("soul_torch", new class_2248(s().method_9634().method_9631(st -> 10)));
	public static final class_2248 field_16541 = reg("lantern", new class_2248(s().method_22488().method_9631(st -> 15)));
	public static final class_2248 field_22110 = reg("soul_lantern", new class_2248(s().method_22488().method_9631(st -> 10)));
	public static final class_2248 field_10171 = reg("glowstone", new class_2248(s().method_9632(0.3f).method_9631(st -> 15)));
	public static final class_2248 field_10174 = reg("sea_lantern", new class_2248(s().method_9632(0.3f).method_9631(st -> 15)));
	public static final class_2248 field_10009 = reg("jack_o_lantern", new class_2248(s().method_9632(1f).method_9631(st -> 15)));
	public static final class_2248 field_10524 = reg("redstone_lamp", new class_2453(s().method_9632(0.3f).method_9631(st -> st.method_11654(class_2741.field_12548) ? 15 : 0)));
	public static final class_2248 field_10091 = reg("redstone_wire", new class_2457(s().method_9634()));
	/**
	 * The game's redstone torch has a lit state and gives 15 only while lit; this one has no
	 * states and gives 15 to every side but up.
	 */
	public static final class_2248 field_10453 = reg("redstone_torch", new class_2248(s().method_9634().method_9631(st -> 7)) {
		public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return direction == class_2350.field_11036 ? 0 : 15; }
	});
	/**
	 * The lever, both pistons and the leaves below are plain blocks with no states: no power,
	 * pushing or decay as in the game.
	 */
	public static final class_2248 field_9973 = reg("lever", new class_2248(s().method_9634()));
	public static final class_2248 field_10560 = reg("piston", new class_2248(s().method_9632(1.5f)));
	public static final class_2248 field_10615 = reg("sticky_piston", new class_2248(s().method_9632(1.5f)));
	public static final class_2248 field_10597 = reg("vine", new class_2541(s().method_9634().method_51371()));
	public static final class_2248 field_10503 = reg("oak_leaves", new class_2248(s().method_9632(0.2f).method_22488()));
	public static final class_2248 field_9988 = reg("spruce_leaves", new class_2248(s().method_9632(0.2f).method_22488()));
	public static final class_2248 field_10539 = reg("birch_leaves", new class_2248(s().method_9632(0.2f).method_22488()));
	static { class_3481.field_15503.add(field_10503, field_9988, field_10539); class_3481.field_15460.add(field_10566, field_10219, field_10147); }

	private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }
	private static class_2248 reg(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }
}
