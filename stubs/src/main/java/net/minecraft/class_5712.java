// Stand-in for Minecraft's GameEvent, so the mod runs here.
package net.minecraft;

public class class_5712 {
	public static final class_5712 field_28164 = new class_5712("block_place");
	public static final class_5712 field_28165 = new class_5712("block_destroy");
	public static final class_5712 field_39446 = new class_5712("teleport");
	private final String id;
	public class_5712(String id) { this.id = id; }
	public String toString() { return "GameEvent{" + id + "}"; }

	// Emitter
	public record class_7397() {
		/**
		 * Both factories ignore their arguments, whereas Minecraft's Emitter keeps the source
		 * entity and the affected state.
		 */
		public static class_7397 method_43285(class_1297 source) { return new class_7397(); }
		public static class_7397 method_43286(class_1297 source, class_2680 state) { return new class_7397(); }
	}
}
