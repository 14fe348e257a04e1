// Stand-in for Minecraft's BlockEntity, so the mod runs here.
package net.minecraft;

public class class_2586 {
	protected final class_2591<?> field_11864;
	protected final class_2338 field_11867;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.field_11864 = type; this.field_11867 = pos.method_10062(); }
	/**
	 * Empty; the game marks the chunk as needing a save.
	 */
	public void method_5431() {} // markDirty
	protected void method_11007(class_2487 nbt) {}
	public void method_11014(class_2487 nbt) {}
	// full save: id, x, y, z plus method_11007
	public class_2487 method_38244() {
		class_2487 nbt = new class_2487();
		method_11007(nbt);
		nbt.method_10582("id", String.valueOf(class_7923.field_41181.method_10221(field_11864)));
		nbt.method_10569("x", field_11867.method_10263()); nbt.method_10569("y", field_11867.method_10264()); nbt.method_10569("z", field_11867.method_10260());
		return nbt;
	}
	public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt) {
		class_2591<?> type = class_7923.field_41181.method_10223(new class_2960(nbt.method_10558("id")));
		if (type == null) return null;
		class_2586 be = type.method_11032(pos, state);
		// Exceptions propagate; the game logs them and returns null.
		if (be != null) be.method_11014(nbt);
		return be;
	}
}
