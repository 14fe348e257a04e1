// Stand-in for Minecraft's Block, so the mod runs here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		method_9515(builder);
		field_10647 = builder.build(class_2680::new);
		method_9590(field_10647.method_11664());
	}
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
	protected final void method_9590(class_2680 state) { defaultState = state; }
	public final class_2680 method_9564() { return defaultState; }
	public class_2689<class_2248, class_2680> method_9595() { return field_10647; }
	@Nullable public class_2680 method_9605(class_1750 context) { return method_9564(); }
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {}
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}
	// postProcessState: nothing to adjust here
	public static class_2680 method_9510(class_2680 state, class_1937 world, class_2338 pos) { return state; }
	/**
	 * Looks up the item under the block's own id and can give null; the game maps blocks to block
	 * items and gives air when none.
	 */
	public class_1792 method_8389() {
		class_2960 id = class_7923.field_41175.method_10221(this);
		return id == null ? null : class_7923.field_41178.method_10223(id);
	}
	public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
