// Stand-in for Minecraft's BlockState, so the mod runs here.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
	public static final com.mojang.serialization.Codec<class_2680> field_24734 = com.mojang.serialization.Codec.of(class_2680::toNbt, o -> fromNbt((class_2487) o));
	public class_2680(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) { super(owner, values); }

	// {Name:"ns:id", Properties:{k:"v"}}; unknown names give air, unknown properties keep the default
	public class_2487 toNbt() {
		class_2487 nbt = new class_2487();
		nbt.method_10582("Name", class_7923.field_41175.method_10221(owner).toString());
		if (!values.isEmpty()) {
			class_2487 props = new class_2487();
			for (Map.Entry<class_2769<?>, Comparable<?>> e : values.entrySet()) props.method_10582(e.getKey().method_11899(), name(e.getKey(), e.getValue()));
			nbt.method_10566("Properties", props);
		}
		return nbt;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String name(class_2769 p, Comparable v) { return p.method_11901(v); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static class_2680 fromNbt(class_2487 nbt) {
		class_2248 block = class_7923.field_41175.method_10223(new class_2960(nbt.method_10558("Name")));
		class_2680 state = block.method_9564();
		if (nbt.method_10573("Properties", 10)) {
			class_2487 props = nbt.method_10562("Properties");
			for (String key : props.method_10541()) {
				class_2769 p = block.method_9595().method_11663(key);
				// Unparsable values are skipped silently; the game skips them too but logs a
				// warning.
				if (p != null) { Object v = p.method_11900(props.method_10558(key)).orElse(null); if (v != null) state = state.method_11657(p, (Comparable) v); }
			}
		}
		return state;
	}
}
