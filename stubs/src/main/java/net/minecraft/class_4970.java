// Stand-in for Minecraft's AbstractBlock, so the mod runs here.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
	protected final class_2251 field_23155;
	protected class_4970(class_2251 settings) { this.field_23155 = settings; }

	public class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }
	/**
	 * Air settings give an empty shape here; the game's base method always gives a full cube,
	 * which air blocks override.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_23155.air ? class_259.method_1073() : class_259.method_1077(); }
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073(); }
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
	public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
	// as in the game: no fluid, unless a block (a fluid block, a waterloggable one) says otherwise
	public class_3610 method_9545(class_2680 state) { return class_3610.EMPTY; }
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
	public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
	public boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) { return true; }
	/**
	 * Drops one of the block's own item and ignores the builder; the game rolls the block's loot
	 * table instead.
	 */
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		class_1792 item = ((class_2248) this).method_8389();
		return state.method_26215() || item == null ? List.of() : List.of(new class_1799(item));
	}

	// Settings
	public static class class_2251 {
		public ToIntFunction<class_2680> luminance = s -> 0;
		public float hardness, resistance;
		public boolean collidable = true, opaque = true, air, replaceable, toolRequired;
		public static class_2251 method_9637() { return new class_2251(); }
		public static class_2251 method_9630(class_4970 block) {
			class_2251 s = new class_2251(), o = block.field_23155;
			s.luminance = o.luminance; s.hardness = o.hardness; s.resistance = o.resistance; s.collidable = o.collidable;
			s.opaque = o.opaque; s.air = o.air; s.replaceable = o.replaceable; s.toolRequired = o.toolRequired;
			return s;
		}
		public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
		public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
		public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
		public class_2251 method_9634() { collidable = false; opaque = false; return this; }
		public class_2251 method_22488() { opaque = false; return this; }
		public class_2251 method_51371() { replaceable = true; return this; }
		public class_2251 method_29292() { toolRequired = true; return this; }
		/**
		 * Also turns off collision and opacity here; the game's air() only marks the block as air.
		 */
		public class_2251 method_26250() { air = true; return method_9634(); }
	}

	// AbstractBlockState
	public static class class_4971 {
		protected final class_2248 owner;
		protected final Map<class_2769<?>, Comparable<?>> values;
		protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

		public class_2248 method_26204() { return owner; }
		public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }
		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
			Comparable<?> v = values.get(property);
			if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
			return (T) v;
		}
		public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
			if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
			if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
			Map<class_2769<?>, Comparable<?>> copy = new java.util.LinkedHashMap<>(values);
			copy.put(property, value);
			return owner.method_9595().state(copy);
		}
		private class_2680 self() { return (class_2680) this; }
		// mixin targets (AbstractBlockStateMixin, RedstonePowerMixin)
		public int method_26213() { return owner.field_23155.luminance.applyAsInt(self()); }
		public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) { return owner.method_9524(self(), world, pos, direction); }
		public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) { return owner.method_9603(self(), world, pos, direction); }
		public boolean method_26215() { return owner.field_23155.air; }
		public boolean method_26225() { return owner.field_23155.opaque; }
		public boolean method_51366() { return owner.field_23155.collidable; }
		/**
		 * Air counts as replaceable here even without the flag; the game reads only the
		 * replaceable setting.
		 */
		public boolean method_45474() { return owner.field_23155.replaceable || owner.field_23155.air; }
		public class_3610 method_26227() { return owner.method_9545(self()); }
		public boolean method_27852(class_2248 block) { return owner == block; }
		public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }
		public boolean method_26184(class_1922 world, class_2338 pos) { return owner.method_9558(self(), world, pos); }
		/**
		 * Compares outline-shape bounds with a full cube; the game checks the collision shape
		 * itself for being a full cube.
		 */
		public boolean method_26234(class_1922 world, class_2338 pos) { return !method_26218(world, pos).method_1110() && method_26218(world, pos).method_1107().equals(class_259.method_1077().method_1107()); }
		public boolean method_26212(class_1922 world, class_2338 pos) { return method_26225() && method_26234(world, pos); }
		public class_265 method_26218(class_1922 world, class_2338 pos) { return owner.method_9530(self(), world, pos, class_3726.method_16194()); }
		public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) { return owner.method_9530(self(), world, pos, context); }
		public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) { return owner.method_9549(self(), world, pos, context); }
		public List<class_1799> method_26189(class_8567.class_8568 builder) { return owner.method_9560(self(), builder); }
		public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { owner.method_9615(self(), world, pos, oldState, notify); }
		public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) { owner.method_9548(self(), world, pos, entity); }
		public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { owner.method_9612(self(), world, pos, sourceBlock, sourcePos, notify); }
		public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { owner.method_9588(self(), world, pos, random); }
		public String toString() {
			StringBuilder b = new StringBuilder(owner.toString());
			if (!values.isEmpty()) {
				b.append('[');
				int i = 0;
				for (Map.Entry<class_2769<?>, Comparable<?>> e : values.entrySet()) b.append(i++ > 0 ? "," : "").append(e.getKey().method_11899()).append('=').append(e.getValue());
				b.append(']');
			}
			return b.toString();
		}
	}
}
