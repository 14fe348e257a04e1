// Stand-in for Minecraft's EntityType, so the mod runs here.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> field_6097 = register("player", new class_1300<class_1657>(null, class_1311.field_17715).method_17687(0.6F, 1.8F));
	public static final class_1299<class_1538> field_6112 = register("lightning_bolt", new class_1300<class_1538>(class_1538::new, class_1311.field_17715).method_19947().method_17687(0.0F, 0.0F));

	private final class_4049<T> factory;
	private final class_4048 dimensions;
	private final String name;

	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, boolean fireImmune, String name) {
		// Spawn group and fire immunity are taken but not stored, unlike Minecraft's EntityType,
		// which keeps both.
		this.factory = factory; this.dimensions = dimensions; this.name = name;
	}

	private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
		return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id), builder.method_5905(id));
	}

	public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); } // create
	public class_4048 method_18386() { return dimensions; }
	public String method_5882() { return name; }
	public String toString() { return "EntityType[" + name + "]"; }

	// EntityFactory
	public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }

	// Builder
	public static class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private final class_1311 spawnGroup;
		private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);
		private boolean fireImmune;

		private class_1300(class_4049<T> factory, class_1311 spawnGroup) { this.factory = factory; this.spawnGroup = spawnGroup; }
		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory, spawnGroup); }
		public class_1300<T> method_17687(float width, float height) { dimensions = class_4048.method_18385(width, height); return this; }
		public class_1300<T> method_19947() { fireImmune = true; return this; } // makeFireImmune
		public class_1299<T> method_5905(String id) { return new class_1299<>(factory, spawnGroup, dimensions, fireImmune, id); }
	}
}
